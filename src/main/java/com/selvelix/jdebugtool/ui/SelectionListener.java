/*
 * Passes each settled row selection in a panel's table to that panel's row handler, reporting any
 * thrown error rather than letting it propagate.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener implements ListSelectionListener {
    final ThisFieldsPanel table;

    private SelectionListener(ThisFieldsPanel table) {
        this.table = table;
    }

    public final void valueChanged(ListSelectionEvent event) {
        try {
            // Adjusting events are skipped, so a mouse drag reaches the handler once, when the
            // selection settles.
            if (!event.getValueIsAdjusting()) {
                // JTable gives -1 when no row is selected, and that value is passed on unchanged.
                int selectedRow = ThisFieldsPanel.getTable(this.table).getSelectedRow();
                ThisFieldsPanel.onRowSelected(this.table, selectedRow);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    SelectionListener(ThisFieldsPanel table, ThisFieldsPanelAccess tag) {
        this(table);
    }
}
