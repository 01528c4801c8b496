/*
 * Handles clicks on the column chooser dialog's buttons: OK marks the dialog confirmed and closes
 * it, while Cancel closes it without confirming.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmButtonListener implements ActionListener {
    final ColumnChooserDialog owner;

    private ConfirmButtonListener(ColumnChooserDialog dialog) {
        this.owner = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // A source that is not a JButton throws ClassCastException, which the catch below
            // reports.
            JButton button = (JButton) e.getSource();
            if (button == ColumnChooserDialog.getOkButton(this.owner)) {
                // The flag is set before close(), so it is already true when closing runs; buttons
                // other than OK and Cancel are ignored.
                ColumnChooserDialog.setConfirmed(this.owner, true);
                this.owner.close();
            } else if (button == ColumnChooserDialog.getCancelButton(this.owner)) {
                this.owner.close();
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
