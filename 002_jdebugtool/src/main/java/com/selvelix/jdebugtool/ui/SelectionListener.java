package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener implements ListSelectionListener {
    final HeaderTipProvider table;

    private SelectionListener(HeaderTipProvider table) {
        this.table = table;
    }

    public final void valueChanged(ListSelectionEvent event) {
        try {
            if (!event.getValueIsAdjusting()) {
                int selectedRow = HeaderTipProvider.getTable(this.table).getSelectedRow();
                HeaderTipProvider.onRowSelected(this.table, selectedRow);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    SelectionListener(HeaderTipProvider table, ListAccessTag tag) {
        this(table);
    }
}
