package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener implements ListSelectionListener {
    final RowTablePanel table;

    private SelectionListener(RowTablePanel table) {
        this.table = table;
    }

    public final void valueChanged(ListSelectionEvent event) {
        try {
            if (!event.getValueIsAdjusting()) {
                int selectedRow = RowTablePanel.getTable(this.table).getSelectedRow();
                RowTablePanel.onRowSelected(this.table, selectedRow);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    SelectionListener(RowTablePanel table, ListAccessTag tag) {
        this(table);
    }
}
