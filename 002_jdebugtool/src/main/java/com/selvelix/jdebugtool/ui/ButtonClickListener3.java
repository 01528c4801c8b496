package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonClickListener3 implements ActionListener {
    final ConfirmDialog owner;


    private ButtonClickListener3(ConfirmDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            JButton button = (JButton) e.getSource();
            if (button == ConfirmDialog.getConfirmButton(this.owner)) {
                ConfirmDialog.setConfirmed(this.owner, true);
                this.owner.finish();
            } else if (button == ConfirmDialog.getCancelButton(this.owner)) {
                this.owner.finish();
            }
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ ButtonClickListener3(ConfirmDialog confirmDialog, EmptyStub2 emptyStub2) {
        this(confirmDialog);
    }
}
