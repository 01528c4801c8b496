package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SourcePathSelectionListener implements ListSelectionListener {
    final SourcePathPanel owner;

    public final void valueChanged(ListSelectionEvent ev) {
        try {
            if (ev.getValueIsAdjusting() == false) {
                SourcePathPanel.refreshSelection(owner);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private SourcePathSelectionListener(SourcePathPanel columnSource) {
        this.owner = columnSource;
    }

    SourcePathSelectionListener(SourcePathPanel columnSource,EmptyMarker nullCheck) {
        this(columnSource);
    }
}
