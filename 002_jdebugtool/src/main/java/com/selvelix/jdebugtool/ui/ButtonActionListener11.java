package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener11 implements ActionListener {
    final ConfirmationDialog owner;

    private ButtonActionListener11(ConfirmationDialog owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JButton source = (JButton) event.getSource();
            if (source == ConfirmationDialog.getOkButton(this.owner)) {
                ConfirmationDialog.setConfirmed(this.owner, true);
                this.owner.close();
            } else if (source == ConfirmationDialog.getCancelButton(this.owner)) {
                this.owner.close();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    ButtonActionListener11(ConfirmationDialog owner, EmptyHolderTwo holder) {
        this(owner);
    }
}
