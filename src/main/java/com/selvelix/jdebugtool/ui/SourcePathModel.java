package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

// The rows of the source-path editor, in source-path order: a directory's name and its path (the key).
final class SourcePathModel extends AbstractTableModel {
    private final List rows = new ArrayList();

    public final int getRowCount() {
        return rows.size();
    }

    public final int getColumnCount() {
        return 2;
    }

    public final Object getValueAt(int row, int column) {
        KeyValue entry = (KeyValue) rows.get(row);
        return column == 0 ? entry.getValue() : entry.getKey();
    }

    final KeyValue getRow(int row) {
        return (KeyValue) rows.get(row);
    }

    final String keyAt(int row) {
        return getRow(row).getKey();
    }

    final void add(KeyValue entry) {
        rows.add(entry);
        fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
    }

    final void remove(int row) {
        rows.remove(row);
        fireTableRowsDeleted(row, row);
    }

    // swaps a row with the next one
    final void swap(int row) {
        rows.add(row + 1, rows.remove(row));
        fireTableRowsUpdated(row, row + 1);
    }

    final void clear() {
        rows.clear();
        fireTableDataChanged();
    }
}
