package com.selvelix.jdebugtool.ui;

import java.util.Arrays;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.DataRequest;
import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.ValueEdit;

// One page of an array (elements from..from+count-1) in a tab of the inspector window; elements can be set.
final class TraceRecord extends AbstractTableModel implements DebugListener {
    private final StringBuffer buffer = new StringBuffer();
    private DebugSession session;
    private DataRequest node;
    private String name;
    private String type;
    private int from;
    private int count;
    private String[] values;
    // The element shown at each row once sorted (null: in the order of the indices).
    private Integer[] order;

    TraceRecord(DebugSession session, DataRequest node, String name, String type, int from, int count) {
        this.session = session;
        this.node = node;
        this.name = name;
        this.type = type;
        this.from = from;
        this.count = count;
    }

    final long getStamp() {
        return node.getUniqueId();
    }

    final int getLine() {
        return from;
    }

    final int getDepth() {
        return count;
    }

    // Not shown after all (the page has a tab already): the node is closed.
    final void activate() {
        session.release(node);
    }

    final String describe(boolean full) {
        return name + "[" + from + ".." + (from + count - 1) + "]";
    }

    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final String getColumnName(int column) {
        return column == 0 ? "Index" : "Value";
    }

    public final int getRowCount() {
        return values == null ? 0 : values.length;
    }

    public final Object getValueAt(int row, int column) {
        row = order == null ? row : order[row].intValue();
        return column == 0 ? "[" + (from + row) + "]" : values[row];
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return column == 1 && node != null;
    }

    @Override
    public final void setValueAt(Object value, int row, int column) {
        try {
            ValueEdit edit = new ValueEdit();
            edit.set(((String) value).trim(), type.substring(0, type.length() - 2));
            buffer.setLength(0);
            session.applyEdit(buffer, node, String.valueOf(order == null ? row : order[row].intValue()), edit);
        } catch (NumberFormatException e) {
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // Sorts the rows by column (each index kept with its value); returns the new row of row.
    final int sortRows(boolean ascending, int row, final int column) {
        if (values == null) {
            return -1;
        }
        Integer element = row >= 0 && order != null ? order[row] : Integer.valueOf(row);
        if (order == null) {
            order = new Integer[values.length];
            for (int i = 0; i < order.length; i++) {
                order[i] = Integer.valueOf(i);
            }
        }
        final int direction = ascending ? 1 : -1;
        Arrays.sort(order, (a, b) -> direction * (column == 0 ? a.compareTo(b) : String.valueOf(values[a]).compareTo(String.valueOf(values[b]))));
        fireTableDataChanged();
        return row < 0 ? -1 : Arrays.asList(order).indexOf(element);
    }

    // The page again in the order of its indices, read again from the target.
    final void refresh() {
        order = null;
        session.refresh(node, 0);
        fireTableDataChanged();
    }

    public final void onEvent(DataRequest request) {
        node = request;
    }

    public final void onItemsUpdated(boolean notify, int index, String[] names, String[] texts, String[] types) {
        values = texts;
        fireTableDataChanged();
    }

    public final void onListChanged(List list, int index, long stamp) {
    }
}
