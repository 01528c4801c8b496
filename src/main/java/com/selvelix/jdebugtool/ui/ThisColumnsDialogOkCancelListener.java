package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ThisColumnsDialogOkCancelListener implements ActionListener {

    private ThisColumnsDialogOkCancelListener(ThisColumnsDialog columnsDialog) {
        dialog = columnsDialog;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JButton button = (JButton) event.getSource();
            if (button == ThisColumnsDialog.getOkButton(dialog)) {
                ThisColumnsDialog.setConfirmed(dialog, true);
                dialog.closeDialog();
            } else if (button == ThisColumnsDialog.getCancelButton(dialog)) {
                dialog.closeDialog();
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ThisColumnsDialogOkCancelListener(ThisColumnsDialog columnsDialog, ThisColumnsDialogAccess access) {
        this(columnsDialog);
    }

    final ThisColumnsDialog dialog;

}
