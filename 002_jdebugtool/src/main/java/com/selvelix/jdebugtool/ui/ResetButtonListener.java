package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ResetButtonListener implements ActionListener {

    private ResetButtonListener(ResetDialog resetDialog) {
        dialog = resetDialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        try {
            JButton button = (JButton) actionevent.getSource();
            if (button == ResetDialog.getOkButton(dialog)) {
                ResetDialog.setConfirmed(dialog, true);
                dialog.closeDialog();
            } else if (button == ResetDialog.getCancelButton(dialog)) {
                dialog.closeDialog();
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ResetButtonListener(ResetDialog resetDialog, ResetDialogAccess access) {
        this(resetDialog);
    }

    final ResetDialog dialog;

}
