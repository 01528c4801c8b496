package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmButtonListener implements ActionListener {
    final ConfirmationDialog owner;

    private ConfirmButtonListener(ConfirmationDialog dialog) {
        this.owner = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            JButton button = (JButton) e.getSource();
            if (button == ConfirmationDialog.getOkButton(this.owner)) {
                ConfirmationDialog.setConfirmed(this.owner, true);
                this.owner.close();
            } else if (button == ConfirmationDialog.getCancelButton(this.owner)) {
                this.owner.close();
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
