package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonListener implements ActionListener {
    final EntryHolder owner;

    private ButtonListener(EntryHolder owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            this.owner.execute();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    ButtonListener(EntryHolder owner, Placeholder5 marker) {
        this(owner);
    }
}
