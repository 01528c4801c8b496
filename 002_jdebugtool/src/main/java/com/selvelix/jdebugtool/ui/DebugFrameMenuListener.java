package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

// The popup of the details window: close, help.
final class DebugFrameMenuListener implements ActionListener {
    final DebugFrame owner;

    DebugFrameMenuListener(DebugFrame owner, EmptyMarker tag) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JMenuItem item = (JMenuItem) event.getSource();
            if (item == DebugFrame.getCloseItem(owner)) {
                owner.closeDialog();
            } else if (item == DebugFrame.getHelpItem(owner)) {
                DebugFrame.getOwner(owner).getController().execute("details");
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
