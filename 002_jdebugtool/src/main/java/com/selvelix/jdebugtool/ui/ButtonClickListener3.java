package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonClickListener3 implements ActionListener {
    final ConfirmationDialog owner;


    private ButtonClickListener3(ConfirmationDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            JButton button = (JButton) e.getSource();
            if (button == ConfirmationDialog.getOkButton(this.owner)) {
                ConfirmationDialog.setConfirmed(this.owner, true);
                this.owner.close();
            } else if (button == ConfirmationDialog.getCancelButton(this.owner)) {
                this.owner.close();
            }
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ ButtonClickListener3(ConfirmationDialog confirmDialog, EmptyStub2 emptyStub2) {
        this(confirmDialog);
    }
}
