package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCloseActionListener implements ActionListener {
    final ModalDialog owner;

    private DialogCloseActionListener(ModalDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            if (!ModalDialog.isCancelled(this.owner)) {
                this.owner.closeDialog();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    DialogCloseActionListener(ModalDialog owner, ModalDialogAccess marker) {
        this(owner);
    }
}
