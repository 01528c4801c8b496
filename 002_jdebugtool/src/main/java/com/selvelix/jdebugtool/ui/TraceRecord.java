package com.selvelix.jdebugtool.ui;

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
            session.applyEdit(buffer, node, String.valueOf(row), edit);
        } catch (NumberFormatException e) {
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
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
