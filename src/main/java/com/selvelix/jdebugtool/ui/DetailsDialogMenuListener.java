package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

// The popup of the details window: close, help.
final class DetailsDialogMenuListener implements ActionListener {
    final DetailsDialog owner;

    DetailsDialogMenuListener(DetailsDialog owner, EmptyMarker tag) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JMenuItem item = (JMenuItem) event.getSource();
            if (item == DetailsDialog.getCloseItem(owner)) {
                owner.closeDialog();
            } else if (item == DetailsDialog.getHelpItem(owner)) {
                DetailsDialog.getOwner(owner).getController().execute("details");
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
