package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshablePanelButtonListener implements ActionListener {
    final RefreshablePanel owner;


    private RefreshablePanelButtonListener(RefreshablePanel owner) {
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

    /* synthetic */ RefreshablePanelButtonListener(RefreshablePanel refreshablePanel, Placeholder placeholder) {
        this(refreshablePanel);
    }
}
