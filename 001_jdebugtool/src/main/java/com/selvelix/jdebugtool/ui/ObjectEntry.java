package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.CellValue;
import com.selvelix.jdebugtool.jdi.ContextView;
import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.RowFormatter;

final class ObjectEntry extends AbstractTableModel implements DebugListener, RowSource {
    private final StringBuffer buffer = new StringBuffer();
    private int selectedIndex;
    private ContextView view;
    private RowFormatter formatter;
    private ActionHandler handler;
    private JFrame frame;
    private DebugContext context;
    private long stamp;
    private KeyValueStore store;
    private final List rows = new ArrayList(30);
    private List options;
    private final Map marked = new HashMap();
    private String title;

    ObjectEntry(JFrame owner, DebugContext context, RowFormatter formatter, String title,
                long timestamp, KeyValueStore store) {
        this.frame = owner;
        this.context = context;
        this.formatter = formatter;
        this.title = title;
        this.stamp = timestamp;
        this.store = store;
    }

    final String formatKey(StringBuffer buf, String first, String second) {
        return formatter.formatKey(buf, view, first, second);
    }

    final String formatCell(StringBuffer buf, int rowIndex) {
        TableRow row = (TableRow) rows.get(rowIndex);
        if (CellFormatter.tryFormat(context, buf, row.getValue(), row.getType(), row.getName())) {
            return null;
        }
        return formatter.formatRow(buf, view, rowIndex);
    }

    final void release() {
        formatter.release(this.view);
        this.view = null;
        this.handler = null;
    }

    public final int getColumnCount() {
        return 3;
    }

    public final String getColumnName(int col) {
        if (col == 0) return ObjectEntry.strings[4];
        if (col == 1) return ObjectEntry.strings[5];
        if (col == 2) return ObjectEntry.strings[3];
        return ObjectEntry.strings[0];
    }

    final boolean isTracked(int rowIndex) {
        if (selectedIndex < 0) return false;
        TableRow row = (TableRow) rows.get(rowIndex);
        String value = row.getType();
        if (!TextUtil.isMarkable(value)) return false;
        String entryKey = markKey(value, row.getName());
        return marked.containsKey(entryKey);
    }

    final long getStamp() {
        return stamp;
    }

    public final boolean isCellEditable(int row, int col) {
        try {
            if (handler.isReadOnly()) return false;
            if (col != 1) return false;
            TableRow entry = (TableRow) rows.get(row);
            return TextUtil.isEditable(entry.getType());
        } catch (Throwable e) {
            ErrorLog.report(e);
            return false;
        }
    }

    final boolean isToggleable(int rowIndex) {
        if (rowIndex < 0) return false;
        TableRow entry = (TableRow) rows.get(rowIndex);
        String className = entry.getValue();
        if (className == null) return false;
        if (className.equals(ObjectEntry.strings[6])) return false;
        return TextUtil.isMarkable(entry.getType());
    }

    public final int getRowCount() {
        return rows.size();
    }

    public final String getStringAt(int row, int col) {
        try {
            TableRow entry = (TableRow) rows.get(row);
            if (col == 0) return entry.getName();
            if (col == 1) {
                String cls = entry.getValue();
                if (cls.length() > 22) {
                    buffer.setLength(0);
                    cls = cls.substring(0, 22);
                    buffer.append(cls);
                    if (cls.startsWith("")) {
                        buffer.append(ObjectEntry.strings[1]);
                    } else {
                        buffer.append(ObjectEntry.strings[2]);
                    }
                    return buffer.toString();
                }
                return cls;
            }
            if (col != 2) return null;
            return entry.getType();
        } catch (Throwable e) {
            ErrorLog.report(e);
            return null;
        }
    }

    public final Object getValueAt(int row, int col) {
        try {
            TableRow entry = (TableRow) rows.get(row);
            if (col == 0) return entry.getName();
            if (col == 1) {
                String cls = entry.getValue();
                if (cls.length() > 22) {
                    buffer.setLength(0);
                    cls = cls.substring(0, 22);
                    buffer.append(cls);
                    if (cls.startsWith("")) {
                        buffer.append(ObjectEntry.strings[1]);
                    } else {
                        buffer.append(ObjectEntry.strings[2]);
                    }
                    return buffer.toString();
                }
                return cls;
            }
            if (col == 2) return entry.getTypeLabel();
        } catch (Throwable e) {
            ErrorLog.report(e);
        }
        return ObjectEntry.strings[0];
    }

    final boolean isChangedAt(int rowIndex) {
        TableRow entry = (TableRow) rows.get(rowIndex);
        return entry.isChanged();
    }

    final boolean isBlocked(int rowIndex, boolean flag) {
        if (rowIndex < 0) return false;
        TableRow entry = (TableRow) rows.get(rowIndex);
        String text = entry.getValue();
        if (text.length() > 22) return true;
        return TextUtil.needsDetailView(text) && !flag;
    }

    public final void refreshRow(int row) {
        formatter.refreshRow(view, row);
    }

    public final void onEvent(ContextView view) {
        this.view = view;
    }

    final void setHandler(ActionHandler ui) {
        this.handler = ui;
    }

    public final void onItemsUpdated(boolean editOk, int row, String[] names, String[] values, String[] hints) {
        boolean sameSelection = selectedIndex == row;
        selectedIndex = row;
        if (names == null) {
            rows.clear();
            TableRow empty = new TableRow(this, "", "", "", ObjectEntry.strings[7]);
            empty.setChanged(true);
            rows.add(empty);
            TableModelEvent evt = new TableModelEvent(this);
            fireTableChanged(evt);
            handler.rowsUpdated(editOk, true);
            return;
        }
        boolean needRefresh = false;
        if (sameSelection && sameRows(names, hints)) {
            updateRows(names, values);
        } else {
            needRefresh = true;
            rebuildRows(names, values, hints);
        }
        if (handler != null) {
            handler.rowsUpdated(editOk, needRefresh);
        }
    }

    final void toggleMark(int row, boolean shouldMark) {
        if (selectedIndex < 0) return;
        TableRow entry = (TableRow) rows.get(row);
        String value = entry.getType();
        if (!TextUtil.isMarkable(value)) return;
        String key = markKey(value, entry.getName());
        if (shouldMark) {
            if (marked.containsKey(key)) return;
            marked.put(key, Boolean.TRUE);
        } else {
            if (!marked.containsKey(key)) return;
            marked.remove(key);
        }
        String formatted = entry.getValue();
        formatted = shouldMark ? TextUtil.mark(formatted, value) : TextUtil.unmark(formatted, value);
        entry.setValue(formatted);
        fireTableChanged(new TableModelEvent(this, row, row, 1));
    }

    public void onListChanged(List options, int selectedIndex, long timestamp) {
        this.selectedIndex = selectedIndex;
        this.options = options;
        handler.setSelectorEnabled(false);
        if (options == null || selectedIndex < 0) {
            handler.setSelectorModel((ComboBoxModel) null);
            handler.setSelectorEnabled(true);
            return;
        }
        int count = options.size();
        Object[] formattedOptions = new Object[count];
        for (int i = 0; i < count; i++) {
            formattedOptions[i] = TextUtil.displayName((String) options.get(i));
        }
        DefaultComboBoxModel model = new DefaultComboBoxModel(formattedOptions);
        handler.setSelectorModel(model);
        if (options.size() > 0) {
            model.setSelectedItem(formattedOptions[selectedIndex]);
        }
        String selected = null;
        if (options.size() > 0) {
            selected = (String) options.get(selectedIndex);
        }
        handler.showSelection(selected, title, timestamp);
        handler.setSelectorEnabled(true);
    }

    public final void setValueAt(Object value, int row, int col) {
        try {
            TableRow entry = (TableRow) rows.get(row);
            String name = entry.getType();
            String text = (String) value;
            CellValue cellValue = new CellValue();
            cellValue.parse(text, name);
            buffer.setLength(0);
            formatter.assignValue(buffer, view, entry.getName(), cellValue);
            store.refresh();
        } catch (NumberFormatException e) {
        } catch (Throwable e) {
            ErrorLog.report(e);
        }
    }

    final void openDetails(int row) {
        TableRow entry = (TableRow) rows.get(row);
        String hint = entry.getName();
        String val = entry.getValue();
        String key = entry.getType();
        DetailDialogs.show(frame, context, formatter, view, entry.getSourceIndex(), hint, key, val, store);
    }

    final void copyName(boolean fullName, int row) {
        TableRow entry = (TableRow) rows.get(row);
        String val = entry.getName();
        buffer.setLength(0);
        formatter.copyName(buffer, fullName, val);
    }

    private final void updateRows(String[] names, String[] values) {
        int total = values.length;
        for (int i = 0; i < total; i++) {
            TableRow row = findRow(names[i]);
            row.setSourceIndex(i);
            String cur = row.getValue();
            String incoming = values[i];
            String key = row.getType();
            if (TextUtil.isMarkable(key)) {
                String formattedKey = markKey(key, row.getName());
                if (marked.containsKey(formattedKey)) {
                    incoming = TextUtil.mark(incoming, key);
                }
            }
            if (cur.equals(incoming)) {
                if (row.isChanged()) {
                    row.setChanged(false);
                    int rowIdx = row.getRowIndex();
                    fireTableChanged(new TableModelEvent(this, rowIdx, rowIdx, 1));
                }
                continue;
            }
            row.setValue(incoming);
            row.setChanged(true);
            int rowIdx = row.getRowIndex();
            fireTableChanged(new TableModelEvent(this, rowIdx, rowIdx, 1));
        }
    }

    // Key under which a marked row is remembered for the selected option.
    private final String markKey(String key, String val) {
        buffer.setLength(0);
        buffer.append((String) options.get(selectedIndex));
        buffer.append('|');
        buffer.append(key);
        buffer.append('|');
        buffer.append(val);
        return buffer.toString();
    }

    private final TableRow findRow(String name) {
        int size = rows.size();
        for (int i = 0; i < size; i++) {
            TableRow entry = (TableRow) rows.get(i);
            if (entry.getName().equals(name)) {
                entry.setRowIndex(i);
                return entry;
            }
        }
        return null;
    }

    private final void rebuildRows(String[] names, String[] values, String[] hints) {
        rows.clear();
        int total = names.length;
        for (int i = 0; i < total; i++) {
            String hint = names[i];
            String formatted = values[i];
            String key = hints[i];
            if (TextUtil.isMarkable(key)) {
                String formattedKey = markKey(key, hint);
                if (marked.containsKey(formattedKey)) {
                    formatted = TextUtil.mark(formatted, key);
                }
            }
            String cls = TextUtil.displayName(key);
            TableRow entry = new TableRow(this, hint, key, cls, formatted);
            entry.setSourceIndex(i);
            rows.add(entry);
        }
        fireTableChanged(new TableModelEvent(this));
    }

    private final boolean sameRows(String[] names, String[] hints) {
        int size = rows.size();
        if (size != names.length) return false;
        for (int i = 0; i < size; i++) {
            TableRow entry = findRow(names[i]);
            if (entry == null) return false;
            if (!entry.getType().equals(hints[i])) return false;
        }
        return true;
    }

    final int sortRows(boolean flag, int row, int col) {
        TableRow target = row >= 0 ? (TableRow) rows.get(row) : null;
        RowComparator cmp = new RowComparator(this, flag, col);
        Collections.sort(rows, cmp);
        int count = rows.size();
        TableModelEvent evt = new TableModelEvent(this, 0, count - 1, -1);
        fireTableChanged(evt);
        return target == null ? -1 : rows.indexOf(target);
    }

    final void openValueDialog(int row) {
        if (row < 0) return;
        String selected = options.size() > 0 ? (String) options.get(selectedIndex) : null;
        if (selected == null) return;
        TableRow entry = (TableRow) rows.get(row);
        String hint = entry.getName();
        String key = entry.getType();
        ValueDialog dialog = new ValueDialog(frame, context, formatter, view, selected, hint, key, null);
        dialog.show();
    }

    private static String[] strings;
    // XOR-decoded string table
    static {
        {
            String[] tmp = new String[8];
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 46);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 56);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 60);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 52);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 110);
                        break;
                }
            }
            tmp[0] = new String(chars).intern();
            strings = tmp;
        }
        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 46);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 56);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 60);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 52);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 110);
                        break;
                }
            }
            tmp[1] = new String(chars).intern();
            strings = tmp;
        }

        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 46);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 56);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 60);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 52);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 110);
                        break;
                }
            }
            tmp[2] = new String(chars).intern();
            strings = tmp;
        }

        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 46);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 56);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 60);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 52);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 110);
                        break;
                }
            }
            tmp[3] = new String(chars).intern();
            strings = tmp;
        }

        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 46);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 56);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 60);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 52);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 110);
                        break;
                }
            }
            tmp[4] = new String(chars).intern();
            strings = tmp;
        }

        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 46);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 56);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 60);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 52);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 110);
                        break;
                }
            }
            tmp[5] = new String(chars).intern();
            strings = tmp;
        }

        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 46);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 56);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 60);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 52);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 110);
                        break;
                }
            }
            tmp[6] = new String(chars).intern();
            strings = tmp;
        }

        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 46);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 56);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 60);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 52);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 110);
                        break;
                }
            }
            tmp[7] = new String(chars).intern();
            strings = tmp;
        }
    }
}
