package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener2 implements ActionListener {
    final TabbedWindow owner;

    private RefreshActionListener2(TabbedWindow owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            this.owner.closeCurrentTab();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    RefreshActionListener2(TabbedWindow owner, Placeholder22 marker) {
        this(owner);
    }
}
