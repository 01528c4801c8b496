package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ResetButtonListener implements ActionListener {

    private ResetButtonListener(OptionsDialog columnsDialog) {
        dialog = columnsDialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        try {
            JButton button = (JButton) actionevent.getSource();
            if (button == OptionsDialog.getOkButton(dialog)) {
                OptionsDialog.setConfirmed(dialog, true);
                dialog.closeDialog();
            } else if (button == OptionsDialog.getCancelButton(dialog)) {
                dialog.closeDialog();
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ResetButtonListener(OptionsDialog columnsDialog, ResetDialogAccess access) {
        this(columnsDialog);
    }

    final OptionsDialog dialog;

}
