package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener2 implements ListSelectionListener {
    final SelectionListView owner;

    private SelectionChangeListener2(SelectionListView owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        try {
            if (!event.getValueIsAdjusting()) {
                SelectionListView.selectionChanged(this.owner);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    SelectionChangeListener2(SelectionListView owner, Placeholder3 marker) {
        this(owner);
    }
}
