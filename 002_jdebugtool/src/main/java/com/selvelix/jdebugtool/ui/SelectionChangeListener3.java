package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener3 implements ListSelectionListener {
    final ColumnSource owner;

    public final void valueChanged(ListSelectionEvent ev) {
        try {
            if (ev.getValueIsAdjusting() == false) {
                ColumnSource.refreshSelection(owner);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private SelectionChangeListener3(ColumnSource columnSource) {
        this.owner = columnSource;
    }

    SelectionChangeListener3(ColumnSource columnSource,EmptyMarker nullCheck) {
        this(columnSource);
    }
}
