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

    private SourcePathSelectionListener(SourcePathPanel panel) {
        this.owner = panel;
    }

    SourcePathSelectionListener(SourcePathPanel panel,EmptyMarker tag) {
        this(panel);
    }
}
