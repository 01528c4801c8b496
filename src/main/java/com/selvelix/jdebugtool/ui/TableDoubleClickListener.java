/*
 * Listens for mouse clicks on the fields table and calls the owner's openSelected only when the
 * click count is exactly 2. Single clicks and third or later rapid clicks do nothing, and any
 * Throwable is reported.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableDoubleClickListener extends MouseAdapter {
    final ThisFieldsPanel owner;

    private TableDoubleClickListener(ThisFieldsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
            if (e.getClickCount() == 2) {
                ThisFieldsPanel.openSelected(this.owner);
            }
        } catch (Throwable error) {
            ErrorReporter.report(error);
        }
    }

    // Reachable from the owner; the marker argument is unused.
    TableDoubleClickListener(ThisFieldsPanel owner, ThisFieldsPanelAccess marker) {
        this(owner);
    }
}
