package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener6 implements ActionListener {
    final RefreshablePanel owner;


    private RefreshActionListener6(RefreshablePanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            RefreshablePanel.refresh(this.owner);
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ RefreshActionListener6(RefreshablePanel refreshablePanel, Placeholder placeholder) {
        this(refreshablePanel);
    }
}
