package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.OpenValueNode;
import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.ValueEdit;
import com.selvelix.jdebugtool.jdi.ValueFormatter;

// One page of an array (elements from..from+count-1) in a tab of the inspector window; elements can be set.
final class ArrayPageTableModel extends AbstractTableModel implements DebugListener {
    private final StringBuffer buffer = new StringBuffer();
    private DebugSession session;
    private OpenValueNode node;
    private String name;
    private String type;
    private int from;
    private int count;
    private StringCache cache;
    // The elements (RowState: index in the page, "[index]", value) in the order shown.
    private List rows = new ArrayList();

    ArrayPageTableModel(DebugSession session, OpenValueNode node, String name, String type, int from, int count, StringCache cache) {
        this.session = session;
        this.node = node;
        this.name = name;
        this.type = type;
        this.from = from;
        this.count = count;
        this.cache = cache;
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
    final void releaseNode() {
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
        return rows.size();
    }

    public final Object getValueAt(int row, int column) {
        RowState state = (RowState) rows.get(row);
        return column == 0 ? state.getName() : state.getValue();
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
            session.applyEdit(buffer, node, String.valueOf(((RowState) rows.get(row)).getIndex()), edit);
        } catch (NumberFormatException e) {
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // Opens the element at row as the object tab opens a field: the node serves its element by its index in the page.
    final void openElement(JFrame frame, DebugContext context, int row) {
        RowState state = (RowState) rows.get(row);
        String elementType = type.substring(0, type.length() - 2);
        ValueFormatter formatter = new ValueFormatter();
        formatter.init(elementType, state.getName());
        InspectorLauncher.launch(frame, context, session, node, state.getIndex(), state.getName(), elementType, state.getValue(),
                formatter, cache);
    }

    // Sorts the rows by column (each index kept with its value); returns the new row of row.
    final int sortRows(boolean ascending, int row, final int column) {
        Object element = row < 0 ? null : rows.get(row);
        Collections.sort(rows, new ArrayPageRowComparator(this, ascending, column));
        fireTableDataChanged();
        return element == null ? -1 : rows.indexOf(element);
    }

    // The page again in the order of its indices, read again from the target.
    final void refresh() {
        Collections.sort(rows, new ArrayPageRowComparator(this, true, 0));
        session.refresh(node, 0);
        fireTableDataChanged();
    }

    public final void onEvent(OpenValueNode request) {
        node = request;
    }

    public final void onItemsUpdated(boolean notify, int index, String[] names, String[] texts, String[] types) {
        // a page of another size is made anew in the order of its indices; each row gets its value (a sort is kept)
        if (rows.size() != texts.length) {
            rows = new ArrayList();
            for (int i = 0; i < texts.length; i++) {
                rows.add(new RowState(this, i, "[" + (from + i) + "]", texts[i]));
            }
        }
        for (int i = 0; i < rows.size(); i++) {
            ((RowState) rows.get(i)).setValue(texts[((RowState) rows.get(i)).getIndex()]);
        }
        fireTableDataChanged();
    }

    public final void onListChanged(List list, int index, long stamp) {
    }
}
