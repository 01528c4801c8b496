package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadButtonListener implements ActionListener {
    final ButtonPanel6 owner;

    private ReloadButtonListener(ButtonPanel6 buttonPanel6) {
        this.owner = buttonPanel6;
    }

    @Override // java.awt.event.ActionListener
    public final void actionPerformed(ActionEvent e) {
        try {
            ButtonPanel6.getReloader(this.owner).reload(true, -1);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    ReloadButtonListener(ButtonPanel6 buttonPanel6, ReloadHelper tag) {
        this(buttonPanel6);
    }
}
