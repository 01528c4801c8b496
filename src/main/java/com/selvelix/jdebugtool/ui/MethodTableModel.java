package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.table.AbstractTableModel;

// The methods table of the loaded-classes browser: a MethodDescriptor a row (name, signature, enabled), in the order
// of the ids the engine gives them.
final class MethodTableModel extends AbstractTableModel {
    private static final String[] COLUMNS = {"Method", "Signature", "Enabled"};
    private final List rows = new ArrayList();
    private boolean active;

    public final int getRowCount() {
        return rows.size();
    }

    public final int getColumnCount() {
        return COLUMNS.length;
    }

    public final String getColumnName(int column) {
        return COLUMNS[column];
    }

    public final Class getColumnClass(int column) {
        return column == 2 ? Boolean.class : String.class;
    }

    public final Object getValueAt(int row, int column) {
        MethodDescriptor method = (MethodDescriptor) rows.get(row);
        if (column == 0) {
            return method.getName();
        }
        if (column == 1) {
            return method.toSignature();
        }
        return Boolean.valueOf(active && method.isEnabled());
    }

    private int indexOf(int id) {
        String key = String.valueOf(id);
        for (int i = 0; i < rows.size(); i++) {
            if (((MethodDescriptor) rows.get(i)).getDeclaringClass().equals(key)) {
                return i;
            }
        }
        return -1;
    }

    // a method added or changed (visible: shown in the table)
    final void handleCall(int id, String name, boolean enabled, boolean visible, String returnType, String[] parameters) {
        int row = indexOf(id);
        if (row < 0) {
            if (visible) {
                rows.add(new MethodDescriptor(this, String.valueOf(id), name, null, enabled, null, returnType, parameters));
                Collections.sort(rows, new MethodTableRowComparator(this, true, -1));
                fireTableDataChanged();
            }
        } else if (!visible) {
            update(id);
        } else {
            MethodDescriptor method = (MethodDescriptor) rows.get(row);
            method.setEnabled(enabled);
            method.updateSignature(returnType, parameters);
            fireTableRowsUpdated(row, row);
        }
    }

    final void setFilterState(int id, boolean enabled) {
        int row = indexOf(id);
        if (row >= 0) {
            ((MethodDescriptor) rows.get(row)).setEnabled(enabled);
            fireTableRowsUpdated(row, row);
        }
    }

    // a method removed
    final void update(int id) {
        int row = indexOf(id);
        if (row >= 0) {
            rows.remove(row);
            fireTableRowsDeleted(row, row);
        }
    }

    // all removed
    final void refresh() {
        rows.clear();
        fireTableDataChanged();
    }

    // whether the engine is connected: only then are the enabled rows shown enabled
    final void setFlag(boolean active) {
        this.active = active;
        fireTableDataChanged();
    }
}
