package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorCloseCurrentTabListener implements ActionListener {
    final TabbedWindow owner;

    private InspectorCloseCurrentTabListener(TabbedWindow owner) {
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
    InspectorCloseCurrentTabListener(TabbedWindow owner, InspectorCloseTabAccess marker) {
        this(owner);
    }
}
