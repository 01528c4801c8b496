package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener2 implements ListSelectionListener {
    final ColumnSource owner;

    private SelectionChangeListener2(ColumnSource owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        try {
            if (!event.getValueIsAdjusting()) {
                ColumnSource.refreshSelection(this.owner);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    SelectionChangeListener2(ColumnSource owner, Placeholder3 marker) {
        this(owner);
    }
}
