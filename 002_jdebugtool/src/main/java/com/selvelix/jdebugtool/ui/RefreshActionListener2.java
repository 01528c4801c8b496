package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener2 implements ActionListener {
    final MainMenu owner;

    private RefreshActionListener2(MainMenu owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            MainMenu.refresh(this.owner);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    RefreshActionListener2(MainMenu owner, Placeholder22 marker) {
        this(owner);
    }
}
