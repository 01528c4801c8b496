package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SourcePathEditorSelectionListener implements ListSelectionListener {
    final SourcePathPanel owner;

    private SourcePathEditorSelectionListener(SourcePathPanel owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        try {
            if (!event.getValueIsAdjusting()) {
                SourcePathPanel.refreshSelection(this.owner);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    SourcePathEditorSelectionListener(SourcePathPanel owner, SourcePathSelectionAccess marker) {
        this(owner);
    }
}
