package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class LocalsInspectListener implements ActionListener {
    final LocalsPanel owner;


    private LocalsInspectListener(LocalsPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            if (LocalsPanel.getInspectButton(this.owner).isEnabled()) {
                LocalsPanel.performAction(this.owner);
            }
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ LocalsInspectListener(LocalsPanel panel, LocalsPanelAccess access) {
        this(panel);
    }
}
