package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ColumnChooserButtonListener implements ActionListener {
    final ColumnChooserDialog owner;

    private ColumnChooserButtonListener(ColumnChooserDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JButton source = (JButton) event.getSource();
            if (source == ColumnChooserDialog.getOkButton(this.owner)) {
                ColumnChooserDialog.setConfirmed(this.owner, true);
                this.owner.close();
            } else if (source == ColumnChooserDialog.getCancelButton(this.owner)) {
                this.owner.close();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    ColumnChooserButtonListener(ColumnChooserDialog owner, LogColumnChooserAccess holder) {
        this(owner);
    }
}
