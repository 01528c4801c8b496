/*
 * Table model for an object inspector: it keeps rows of name, value and type label for the entries
 * of the current view node and shows them in three columns. A debug session feeds it through the
 * listener callbacks. onEvent stores the view node. onListChanged stores the option list and
 * selected index and fills the panel's combo box. onItemsUpdated either refreshes values in place
 * or rebuilds every row. A map of marked rows, keyed per option, outlives rebuilds, so toggle-type
 * values stay in their alternate form. Edits, detail windows, watchpoint dialogs and copies go to
 * the session together with the current view. setHandler must run before list or item updates
 * arrive, because those callbacks use the panel without a null check.
 */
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

import com.selvelix.jdebugtool.jdi.ValueEdit;
import com.selvelix.jdebugtool.jdi.OpenValueNode;
import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.TextUtils;
import com.selvelix.jdebugtool.jdi.ValueFormatter;

final class ObjectEntry extends AbstractTableModel implements DebugListener, RowSource {
    /**
     * Shared scratch buffer used by the display, key, edit and copy methods; each one resets its
     * length before use, so any text built here must become a String before another method touches
     * the buffer.
     */
    private final StringBuffer buffer = new StringBuffer();
    /**
     * Index into options of the current option; a negative value means none, which turns marking
     * off. Both onListChanged and onItemsUpdated overwrite it, and markKey uses it to index
     * options.
     */
    private int selectedIndex;
    private OpenValueNode view;
    private DebugSession session;
    private ObjectInspectorPanel panel;
    private JFrame frame;
    private DebugContext context;
    private long stamp;
    private StringCache store;
    private ValueFormatter valueFormatter;
    /**
     * RowData entries in display order; sortRows reorders this list, so a row's list position can
     * differ from the index it had in the session's arrays.
     */
    private final List rows = new ArrayList(30);
    private List options;
    /**
     * Holds markKey strings mapped to Boolean.TRUE; only whether a key is present matters.
     */
    private final Map marked = new HashMap();
    private String title;

    ObjectEntry(JFrame owner, DebugContext context, DebugSession session, String title,
                long timestamp, ValueFormatter valueFormatter, StringCache store) {
        this.frame = owner;
        this.context = context;
        this.session = session;
        this.title = title;
        this.stamp = timestamp;
        this.store = store;
        this.valueFormatter = valueFormatter;
    }

    /**
     * Uses the shared formatter directly, without binding it to any row.
     */
    final String formatKey(StringBuffer buf, String first, String second) {
        return session.formatText(buf, view, first, second, valueFormatter);
    }

    /**
     * If Util.submitReport handles the row it returns true and this method returns null; otherwise
     * the session exports the row through the bound copy.
     */
    final String formatCell(StringBuffer buf, int rowIndex) {
        RowData row = (RowData) rows.get(rowIndex);
        // The formatter is copied so that binding it to this row's label and name leaves the
        // shared formatter unbound for other rows.
        ValueFormatter bound = valueFormatter.copy();
        bound.bind(row.getLabel(), row.getName());
        if (Util.submitReport(context, buf, row.getValue(), row.getLabel(), title, bound)) {
            return null;
        }
        return session.exportRow(buf, view, rowIndex, bound);
    }

    /**
     * After this the view and panel are null, so callbacks that use the panel will fail until
     * setHandler is called again.
     */
    final void release() {
        session.release(this.view);
        this.view = null;
        this.panel = null;
    }

    public final int getColumnCount() {
        return 3;
    }

    /**
     * Columns 0, 1 and 2 take headers from table slots 4, 5 and 3; any other column gets slot 0.
     */
    public final String getColumnName(int col) {
        if (col == 0) return ObjectEntry.strings[4];
        if (col == 1) return ObjectEntry.strings[5];
        if (col == 2) return ObjectEntry.strings[3];
        return ObjectEntry.strings[0];
    }

    /**
     * True only when an option is selected, the row's label is a toggle type and the row's key for
     * the current option is in marked.
     */
    final boolean isTracked(int rowIndex) {
        if (selectedIndex < 0) return false;
        RowData row = (RowData) rows.get(rowIndex);
        String label = row.getLabel();
        if (!TextUtils.isToggleType(label)) return false;
        String entryKey = markKey(label, row.getName());
        return marked.containsKey(entryKey);
    }

    final long getStamp() {
        return stamp;
    }

    /**
     * Only the value column can be edited, and only when the panel is not read-only and the label
     * is an editable type. Any throwable, including one caused by a null panel, is reported and
     * counts as not editable.
     */
    public final boolean isCellEditable(int row, int col) {
        try {
            if (panel.isReadOnly()) return false;
            if (col != 1) return false;
            RowData entry = (RowData) rows.get(row);
            return TextUtils.isEditableType(entry.getLabel());
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return false;
        }
    }

    /**
     * False for a negative index, a null value or a value equal to table slot 6; otherwise the
     * label decides.
     */
    final boolean isToggleable(int rowIndex) {
        if (rowIndex < 0) return false;
        RowData entry = (RowData) rows.get(rowIndex);
        String className = entry.getValue();
        if (className == null) return false;
        if (className.equals(ObjectEntry.strings[6])) return false;
        return TextUtils.isToggleType(entry.getLabel());
    }

    public final int getRowCount() {
        return rows.size();
    }

    /**
     * Column 0 gives the name, column 2 the label, and any other column null. The value column
     * shortens text longer than 22 characters: a 30-character value becomes its first 22
     * characters followed by a suffix from the table. On error this reports and returns null.
     */
    public final String getTextAt(int row, int col) {
        try {
            RowData entry = (RowData) rows.get(row);
            if (col == 0) return entry.getName();
            if (col == 1) {
                String value = entry.getValue();
                if (value.length() > 22) {
                    buffer.setLength(0);
                    value = value.substring(0, 22);
                    buffer.append(value);
                    if (value.startsWith("")) {
                        buffer.append(ObjectEntry.strings[1]);
                    } else {
                        buffer.append(ObjectEntry.strings[2]);
                    }
                    return buffer.toString();
                }
                return value;
            }
            if (col != 2) return null;
            return entry.getLabel();
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    /**
     * Same as getTextAt, except that column 2 gives the row's detail string. Errors and unknown
     * columns both end at table slot 0.
     */
    public final Object getValueAt(int row, int col) {
        try {
            RowData entry = (RowData) rows.get(row);
            if (col == 0) return entry.getName();
            if (col == 1) {
                String value = entry.getValue();
                if (value.length() > 22) {
                    buffer.setLength(0);
                    value = value.substring(0, 22);
                    buffer.append(value);
                    if (value.startsWith("")) {
                        buffer.append(ObjectEntry.strings[1]);
                    } else {
                        buffer.append(ObjectEntry.strings[2]);
                    }
                    return buffer.toString();
                }
                return value;
            }
            if (col == 2) return entry.getDetail();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return ObjectEntry.strings[0];
    }

    /**
     * The enabled flag is set by updateRows when a value differs from the previous update, and
     * cleared when it stays the same.
     */
    final boolean isChangedAt(int rowIndex) {
        RowData entry = (RowData) rows.get(rowIndex);
        return entry.isEnabled();
    }

    /**
     * A value longer than 22 characters always blocks, because the cell shows only a shortened
     * form. Otherwise the value blocks only when it is expandable and flag is false.
     */
    final boolean isBlocked(int rowIndex, boolean flag) {
        if (rowIndex < 0) return false;
        RowData entry = (RowData) rows.get(rowIndex);
        String text = entry.getValue();
        if (text.length() > 22) return true;
        return TextUtils.isExpandable(text) && !flag;
    }

    public final void refreshRow(int row) {
        session.refresh(view, row);
    }

    public final void onEvent(OpenValueNode view) {
        this.view = view;
    }

    final void setHandler(ObjectInspectorPanel panel) {
        this.panel = panel;
    }

    /**
     * A null names array puts in a single placeholder row. When the selection is unchanged and the
     * incoming names and labels match the rows, values are updated in place. Anything else
     * rebuilds the rows, and the panel is told a full refresh is needed.
     */
    public final void onItemsUpdated(boolean editOk, int row, String[] names, String[] values, String[] labels) {
        // Compared before selectedIndex is overwritten, so that a change of selection forces a
        // rebuild.
        boolean sameSelection = selectedIndex == row;
        selectedIndex = row;
        if (names == null) {
            rows.clear();
            // Placeholder row with empty name and label and table slot 7 as its value, flagged as
            // changed.
            RowData empty = new RowData(null, "", "", "", ObjectEntry.strings[7]);
            empty.setEnabled(true);
            rows.add(empty);
            fireTableChanged(new TableModelEvent(this));
            panel.dataChanged(editOk, true);
            return;
        }
        boolean needRefresh = false;
        if (sameSelection && sameRows(names, labels)) {
            updateRows(names, values);
        } else {
            needRefresh = true;
            rebuildRows(names, values, labels);
        }
        if (panel != null) {
            panel.dataChanged(editOk, needRefresh);
        }
    }

    /**
     * Does nothing when no option is selected, the label is not a toggle type, or the row is
     * already in the requested state. Otherwise it updates marked, converts the displayed value
     * and repaints only the value cell of that row.
     */
    final void toggleMark(int row, boolean shouldMark) {
        if (selectedIndex < 0) return;
        RowData entry = (RowData) rows.get(row);
        String label = entry.getLabel();
        if (!TextUtils.isToggleType(label)) return;
        String key = markKey(label, entry.getName());
        if (shouldMark) {
            if (marked.containsKey(key)) return;
            marked.put(key, Boolean.TRUE);
        } else {
            if (!marked.containsKey(key)) return;
            marked.remove(key);
        }
        String formatted = entry.getValue();
        // Marking converts to the alternate form and unmarking converts back, keyed by the row's
        // label.
        formatted = shouldMark ? TextUtils.toAlternateForm(formatted, label) : TextUtils.fromAlternateForm(formatted, label);
        entry.setValue(formatted);
        fireTableChanged(new TableModelEvent(this, row, row, 1));
    }

    /**
     * The panel is deactivated while the combo model is replaced and is reactivated on both return
     * paths. With null options or a negative index the model is cleared. Example: three options
     * with selectedIndex 1 show three short names, select item 1 and pass options[1] to showOption
     * with this entry's title and the given timestamp.
     */
    public void onListChanged(List options, int selectedIndex, long timestamp) {
        this.selectedIndex = selectedIndex;
        this.options = options;
        panel.setActive(false);
        if (options == null || selectedIndex < 0) {
            panel.setOptionsModel((ComboBoxModel) null);
            panel.setActive(true);
            return;
        }
        int count = options.size();
        Object[] formattedOptions = new Object[count];
        for (int i = 0; i < count; i++) {
            formattedOptions[i] = TextUtils.shortName((String) options.get(i));
        }
        DefaultComboBoxModel model = new DefaultComboBoxModel(formattedOptions);
        panel.setOptionsModel(model);
        // An empty list skips selection and leaves selected null; a non-empty list needs
        // selectedIndex to be below its size.
        if (options.size() > 0) {
            model.setSelectedItem(formattedOptions[selectedIndex]);
        }
        String selected = null;
        if (options.size() > 0) {
            selected = (String) options.get(selectedIndex);
        }
        panel.showOption(selected, title, timestamp);
        panel.setActive(true);
    }

    /**
     * The text is paired with the row's label in a ValueEdit and applied by the row's name on the
     * current view. The store is reset only when applyEdit returns normally. A
     * NumberFormatException ends the call without a report, and other throwables are reported.
     */
    public final void setValueAt(Object value, int row, int col) {
        try {
            RowData entry = (RowData) rows.get(row);
            String label = entry.getLabel();
            String text = (String) value;
            ValueEdit cellValue = new ValueEdit();
            cellValue.set(text, label);
            buffer.setLength(0);
            session.applyEdit(buffer, view, entry.getName(), cellValue);
            store.reset();
        } catch (NumberFormatException e) {
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Passes the row's stored index from the last rebuild or update, not its current table
     * position, which can differ after sortRows.
     */
    final void openDetails(int row) {
        RowData entry = (RowData) rows.get(row);
        String name = entry.getName();
        String value = entry.getValue();
        String label = entry.getLabel();
        ValueFormatter bound = valueFormatter.copy();
        bound.bind(label, name);
        InspectorLauncher.launch(frame, context, session, view, entry.getIndex(), name, label, value, bound, store);
    }

    /**
     * fullName is handed to the session along with the row's name; the shared buffer is cleared
     * first.
     */
    final void copyName(boolean fullName, int row) {
        RowData entry = (RowData) rows.get(row);
        String name = entry.getName();
        buffer.setLength(0);
        session.copyValue(buffer, fullName, name);
    }

    /**
     * Relies on sameRows having confirmed that every name exists, because findRow's result is used
     * without a null check. Example: a row showing 3 and flagged as changed receives 3, so its
     * flag is cleared and the cell repainted; receiving 4 sets the value to 4 and flags it.
     */
    private final void updateRows(String[] names, String[] values) {
        int total = values.length;
        for (int i = 0; i < total; i++) {
            // findRow also writes the row's current list position into its level, which the events
            // below use, so repaints hit the right row after sorting.
            RowData row = findRow(names[i]);
            row.setIndex(i);
            String cur = row.getValue();
            String incoming = values[i];
            String label = row.getLabel();
            if (TextUtils.isToggleType(label)) {
                String formattedKey = markKey(label, row.getName());
                if (marked.containsKey(formattedKey)) {
                    incoming = TextUtils.toAlternateForm(incoming, label);
                }
            }
            // Compared after the alternate-form conversion, so a marked row whose raw value is
            // unchanged does not look changed.
            if (cur.equals(incoming)) {
                if (row.isEnabled()) {
                    row.setEnabled(false);
                    int rowIdx = row.getLevel();
                    fireTableChanged(new TableModelEvent(this, rowIdx, rowIdx, 1));
                }
                continue;
            }
            row.setValue(incoming);
            row.setEnabled(true);
            int rowIdx = row.getLevel();
            fireTableChanged(new TableModelEvent(this, rowIdx, rowIdx, 1));
        }
    }

    // Key under which a marked row is remembered for the selected option.
    private final String markKey(String label, String name) {
        // Builds option, label and name joined by '|'; for option A, label int and name x the key
        // is A|int|x. Requires options to be non-null and selectedIndex to be within it.
        buffer.setLength(0);
        buffer.append((String) options.get(selectedIndex));
        buffer.append('|');
        buffer.append(label);
        buffer.append('|');
        buffer.append(name);
        return buffer.toString();
    }

    /**
     * Linear search that returns the first row with a matching name, recording its position as the
     * row's level; null when absent. Called once per name, so an update takes time proportional to
     * the square of the row count.
     */
    private final RowData findRow(String name) {
        int size = rows.size();
        for (int i = 0; i < size; i++) {
            RowData entry = (RowData) rows.get(i);
            if (entry.getName().equals(name)) {
                entry.setLevel(i);
                return entry;
            }
        }
        return null;
    }

    /**
     * Assumes values and labels are at least as long as names. Marked rows get their alternate
     * form again, so marks survive a rebuild.
     */
    private final void rebuildRows(String[] names, String[] values, String[] labels) {
        rows.clear();
        int total = names.length;
        for (int i = 0; i < total; i++) {
            String name = names[i];
            String formatted = values[i];
            String label = labels[i];
            if (TextUtils.isToggleType(label)) {
                String formattedKey = markKey(label, name);
                if (marked.containsKey(formattedKey)) {
                    formatted = TextUtils.toAlternateForm(formatted, label);
                }
            }
            // The label's short form is stored as well as the full label.
            String shortName = TextUtils.shortName(label);
            RowData entry = new RowData(null, name, label, shortName, formatted);
            entry.setIndex(i);
            rows.add(entry);
        }
        fireTableChanged(new TableModelEvent(this));
    }

    /**
     * Row counts must match and each incoming name must resolve to a row with the same label.
     * Order is not compared, because lookup is by name.
     */
    private final boolean sameRows(String[] names, String[] labels) {
        int size = rows.size();
        if (size != names.length) return false;
        for (int i = 0; i < size; i++) {
            RowData entry = findRow(names[i]);
            if (entry == null) return false;
            if (!entry.getLabel().equals(labels[i])) return false;
        }
        return true;
    }

    /**
     * Remembers the RowData at the given row, sorts by column, repaints every row and returns that
     * row's new position so the caller can reselect it; -1 when no row was given.
     */
    final int sortRows(boolean ascending, int row, int col) {
        RowData target = row >= 0 ? (RowData) rows.get(row) : null;
        Collections.sort(rows, new RecordComparator(null, ascending, col));
        int count = rows.size();
        fireTableChanged(new TableModelEvent(this, 0, count - 1, TableModelEvent.ALL_COLUMNS));
        return target == null ? -1 : rows.indexOf(target);
    }

    /**
     * Returns when the row is negative or the option list is empty. Otherwise the dialog gets the
     * selected option's full string with the row's name and label.
     */
    final void openValueDialog(int row) {
        if (row < 0) return;
        String selected = options.size() > 0 ? (String) options.get(selectedIndex) : null;
        if (selected == null) return;
        RowData entry = (RowData) rows.get(row);
        String name = entry.getName();
        String label = entry.getLabel();
        FieldWatchpointSetter dialog = new FieldWatchpointSetter(frame, context, session, view, selected, name, label, null);
        dialog.execute();
    }

    /**
     * Eight-entry table filled by the static initializer and used for column headers, the
     * placeholder value and comparison text.
     */
    private static String[] strings;
    // XOR-decoded string table
    static {
        {
            // The first block creates the array; each later block reuses it and fills the next
            // slot.
            String[] tmp = new String[8];
            char[] chars = "".toCharArray();
            int len = chars.length;
            // Each character is transformed in place with a key chosen by its position modulo 5.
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
            // Fills slot 1 of the same array.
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
            // Fills slot 2.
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
            // Fills slot 3.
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
            // Fills slot 4.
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
            // Fills slot 5.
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
            // Fills slot 6.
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
            // Fills slot 7, the last slot.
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
