package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.OpenValueNode;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.TextUtils;
import com.selvelix.jdebugtool.jdi.ValueEdit;
import com.selvelix.jdebugtool.jdi.ValueFormatter;

final class ThisFieldsTableModel
        extends AbstractTableModel
        implements DebugListener, RowSource {

    private static String[] strings = {
        "Value".intern(),
        "Type".intern(),
        "Name".intern(),
        "".intern(),
        "this".intern(),
        "".intern(),
        "".intern(),
        "...\"".intern(),
        "...".intern(),};

    private final StringBuffer buffer = new StringBuffer();

    private DebugContext context;

    private DebugSession valueSource;

    private OpenValueNode session;

    private StringCache refresher;

    private String selectedValue;

    private final List rows = new ArrayList(30);

    private final Map checkedKeys = new HashMap();

    /**
     * Keys are field names. Values are String-s - the rendered values for use
     * in the result table; null means value not rendered yet and therefore
     * needs to be refreshed.
     */
    private final Map valueCache = new HashMap();

    private List options;

    private int selectedIndex;

    private ThisFieldsPanel statusPanel;

    ThisFieldsTableModel(DebugContext aContext, DebugSession aValueSource,
                     StringCache aRefresher) {

        context = aContext;
        valueSource = aValueSource;
        refresher = aRefresher;
        refresher.registerSnapshot(valueCache);
    }

    final String readValue(StringBuffer aBuffer, String aValue, String aType) {
        ValueFormatter formatter = new ValueFormatter();
        formatter.add(aValue, aType);
        return valueSource.readValue(aBuffer, session, aValue, aType, formatter);
    }

    final String readRowValue(StringBuffer aBuffer, int aRow) {
        FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
        String name = desc.getName();
        String value = desc.getDefaultValue();
        String type = desc.getTypeName();

        ValueFormatter formatter = new ValueFormatter();
        formatter.add(selectedValue, strings[4]);
        formatter.add(type, name);

        if (Util.submitReport(context, aBuffer, value, type, name, formatter)) {
            return null;
        }

        return valueSource.readRowValue(aBuffer, session, desc.getIndex(), formatter);
    }

    final void reset() {
        checkedKeys.clear();
        options = null;
        selectedValue = null;
        rows.clear();
        fireTableChanged(new TableModelEvent(this));
        session = null;
    }

    public final int getColumnCount() {
        return 3;
    }

    @Override
    public final String getColumnName(int aColumn) {
        if (aColumn == 0) {
            return strings[2];
        }

        if (aColumn == 1) {
            return strings[0];
        }

        if (aColumn == 2) {
            return strings[1];
        }

        return strings[3];
    }

    final boolean isSelected(int aRow) {
        if (selectedIndex < 0) {
            return false;
        }

        FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
        String type = desc.getTypeName();

        if (!TextUtils.isTogglable(type)) {
            return false;
        }

        String name = desc.getName();
        String key = buildKey(type, name);
        return checkedKeys.containsKey(key);
    }

    final String getRowKey(int aRow) {
        return ((FieldDescriptor) rows.get(aRow)).getTypeName();
    }

    @Override
    public final boolean isCellEditable(int aRow, int aColumn) {
        try {
            if (statusPanel.isReadOnly()) {
                return false;
            }

            if (aColumn != 1) {
                return false;
            }

            FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
            String type = desc.getTypeName();
            return TextUtils.isEditable(type);

        } catch (Throwable t) {
            ErrorReporter.report(t);
            return false;
        }
    }

    final boolean isDeletable(int aRow) {
        if (aRow < 0) {
            return false;
        }

        FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
        String value = desc.getDefaultValue();

        if (value == null || value.equals(strings[5])) {
            return false;
        }

        String type = desc.getTypeName();
        return TextUtils.isTogglable(type);
    }

    public final int getRowCount() {
        return rows.size();
    }

    public final String getTextAt(int aRow, int aColumn) {
        try {
            FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);

            String name = desc.getName();
            String cached = (String) valueCache.get(name);

            if (cached != null) {
                return (cached.equals(strings[6]) ? null : cached);
            }

            boolean checked = isSelected(aRow);
            String result = valueSource.renderValue(session, desc.getIndex(), checked);
            valueCache.put(name, (result == null ? strings[6] : result));

            return result;

        } catch (Throwable th) {
            ErrorReporter.report(th);
            return null;
        }
    }

    public final Object getValueAt(int aRow, int aColumn) {
        try {

            FieldDescriptor descriptor = (FieldDescriptor) rows.get(aRow);

            if (aColumn == 0) {
                return descriptor.getName();
            }

            if (aColumn == 1) {
                String result = descriptor.getDefaultValue();

                if (result.length() > 22) {
                    buffer.setLength(0);
                    String value = result.substring(0, 22);
                    buffer.append(value);
                    buffer.append(value.startsWith("\"") ? strings[7] : strings[8]);
                    result = buffer.toString();
                }

                return result;
            }

            if (aColumn == 2) {
                return descriptor.getLabel();
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

        return strings[3];
    }

    final boolean isDirty(int aRow) {
        return ((FieldDescriptor) rows.get(aRow)).isVisible();
    }

    final boolean isLocked(int aRow, boolean aShift) {
        if (aRow < 0) {
            return false;
        }

        FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
        String value = desc.getDefaultValue();

        if (value.length() > 22) {
            return true;
        }

        return (TextUtils.isComplexValue(value) && !aShift);
    }

    public final void runAction(int aRow) {
        valueSource.runAction(session, aRow);
    }

    public final void onEvent(OpenValueNode snapshot) {
        session = snapshot;
    }

    final void setStatusPanel(ThisFieldsPanel aStatusPanel) {
        statusPanel = aStatusPanel;
    }

    public final void onItemsUpdated(boolean mapVisible, int aSelectedIndex,
                              String[] aNames, String[] aValues, String[] aTypes) {

        boolean same = selectedIndex == aSelectedIndex;
        selectedIndex = aSelectedIndex;
        boolean dataChanged = false;

        if (aNames == null) {

            rows.clear();
            fireTableChanged(new TableModelEvent(this));
            statusPanel.rowsUpdated(mapVisible, true);
            return;
        }

        if (!same || !sameRows(aNames, aTypes)) {
            dataChanged = true;
            rebuildRows(aNames, aValues, aTypes);

        } else {
            updateRows(aNames, aValues, aTypes);
        }

        statusPanel.rowsUpdated(mapVisible, dataChanged);
    }

    final void setChecked(int aRow, boolean aChecked) {
        if (selectedIndex < 0) {
            return;
        }

        FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
        String type = desc.getTypeName();

        if (!TextUtils.isTogglable(type)) {
            return;
        }

        String name = desc.getName();
        String key = buildKey(type, name);

        if (aChecked) {

            if (checkedKeys.containsKey(key)) {
                return;
            }

            checkedKeys.put(key, Boolean.TRUE);
            valueCache.put(name, null);

        } else {

            if (!checkedKeys.containsKey(key)) {
                return;
            }

            checkedKeys.remove(key);
            valueCache.put(name, null);
        }

        String value = desc.getDefaultValue();
        desc.setDefaultValue(aChecked ? TextUtils.markChecked(value, type)
                             : TextUtils.unmarkChecked(value, type));

        fireTableChanged(new TableModelEvent(this, aRow, aRow, 1));
    }

    public void onListChanged(List aOptionValues, int aSelectedIndex,
                           long aTimeStamp) {

        options = aOptionValues;
        selectedIndex = aSelectedIndex;
        statusPanel.setControlsEnabled(false);

        if (aOptionValues != null && selectedIndex >= 0) {

            int size = aOptionValues.size();
            selectedValue = (size > 0 ? (String) aOptionValues.get(aSelectedIndex)
                             : null);

            Object[] data = new Object[size];

            for (int i = 0; i < size; i++) {
                data[i] = TextUtils.displayName((String) aOptionValues.get(i));
            }

            DefaultComboBoxModel combo = new DefaultComboBoxModel(data);
            statusPanel.setOptionsModel(combo);

            if (aOptionValues.size() > 0) {
                combo.setSelectedItem(data[aSelectedIndex]);
            }

            statusPanel.showSelection(selectedValue, strings[4], aTimeStamp);
            statusPanel.setControlsEnabled(true);

        } else {

            selectedValue = null;
            statusPanel.setOptionsModel(null);
            statusPanel.showSelection(null, strings[4], aTimeStamp);
            statusPanel.setControlsEnabled(true);
        }
    }

    public final void setValueAt(Object aValue, int aRow, int aColumn) {
        try {

            FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);

            String type = desc.getTypeName();
            String value = ((String) aValue).trim();

            ValueEdit data = new ValueEdit();
            data.assign(value, type);

            buffer.setLength(0);
            valueSource.writeValue(buffer, desc.getName(), data);
            refresher.reset();

        } catch (NumberFormatException ignore) {

            // intentionally blank
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    final void openDetails(int aRow) {
        FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
        String name = desc.getName();
        String value = desc.getDefaultValue();
        String type = desc.getTypeName();
        int index = desc.getIndex();

        ValueFormatter formatter = new ValueFormatter();
        formatter.add(selectedValue, strings[4]);
        formatter.add(type, name);

        InspectorLauncher.openField(context, context, valueSource, session, index, name,
                                 type, value, formatter, refresher);
    }

    final void openSelected() {
        ValueFormatter formatter = new ValueFormatter();
        formatter.add(selectedValue, strings[4]);

        InspectorLauncher.openObject(context, valueSource, session, strings[4],
                                  selectedValue, formatter, refresher);
    }

    final void refreshRow(boolean mapVisible, int aRow) {
        FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
        String name = desc.getName();

        buffer.setLength(0);
        valueSource.copyRowName(buffer, mapVisible, name);
    }

    private final void updateRows(String[] aNames, String[] aValues,
                                  String[] aTypes) {

        int size = aValues.length;

        for (int i = 0; i < size; i++) {
            String name = aNames[i];
            String type = aTypes[i];

            FieldDescriptor desc = findRow(name, type);
            desc.setIndex(i);

            String oldValue = desc.getDefaultValue();
            String newValue = aValues[i];

            if (TextUtils.isTogglable(type)) {
                String key = buildKey(type, name);

                if (checkedKeys.containsKey(key)) {
                    newValue = TextUtils.markChecked(newValue, type);
                }
            }

            if (oldValue.equals(newValue)) {
                if (desc.isVisible()) {
                    desc.setVisible(false);
                    fireTableChanged(new TableModelEvent(this, desc.getWidth(),
                                                         desc.getWidth(), 1));
                }

                continue;
            }

            desc.setDefaultValue(newValue);
            desc.setVisible(true);
            fireTableChanged(new TableModelEvent(this, desc.getWidth(),
                                                 desc.getWidth(), 1));
        }
    }

    private final String buildKey(String aType, String aName) {
        buffer.setLength(0);
        buffer.append((String) options.get(selectedIndex));
        buffer.append('|');
        buffer.append(aType);
        buffer.append('|');
        buffer.append(aName);

        return buffer.toString();
    }

    private final FieldDescriptor findRow(String aName, String aType) {
        int size = rows.size();

        for (int i = 0; i < size; i++) {
            FieldDescriptor desc = (FieldDescriptor) rows.get(i);
            String name = desc.getName();
            String type = desc.getTypeName();

            if (name.equals(aName) && type.equals(aType)) {
                desc.setWidth(i);
                return desc;
            }
        }

        return null;
    }

    private final void rebuildRows(String[] aNames, String[] aValues,
                                   String[] aTypes) {

        rows.clear();
        int size = aNames.length;

        for (int i = 0; i < size; i++) {
            String name = aNames[i];
            String value = aValues[i];
            String type = aTypes[i];

            if (TextUtils.isTogglable(type)) {
                String key = buildKey(type, name);

                if (checkedKeys.containsKey(key)) {
                    value = TextUtils.markChecked(value, type);
                }
            }

            String label = TextUtils.displayName(type);
            FieldDescriptor desc = new FieldDescriptor(this, name, type, label,
                                                       value);

            desc.setIndex(i);
            rows.add(desc);
        }

        fireTableChanged(new TableModelEvent(this));
    }

    private final boolean sameRows(String[] aNames, String[] aTypes) {
        int size = rows.size();

        if (size != aNames.length) {
            return false;
        }

        for (int i = 0; i < size; i++) {
            String name = aNames[i];
            String type = aTypes[i];
            FieldDescriptor desc = findRow(name, type);

            if (desc == null) {
                return false;
            }
        }

        return true;
    }

    final int sortRows(boolean ascending, int selectedRow, int column) {
        FieldDescriptor desc = (selectedRow < 0 ? null
                                : (FieldDescriptor) rows.get(selectedRow));
        Collections.sort(rows, new ThisFieldsRowComparator(this, ascending, column));
        int size = rows.size();

        fireTableChanged(new TableModelEvent(this, 0, size - 1,
                                             TableModelEvent.ALL_COLUMNS));

        return (desc == null ? -1 : rows.indexOf(desc));
    }

    final void runRowAction(int aRow) {
        if (aRow < 0) {
            return;
        }

        FieldDescriptor desc = (FieldDescriptor) rows.get(aRow);
        String value = (options.size() > 0 ? (String) options.get(selectedIndex)
                        : null);

        if (value == null) {
            return;
        }

        String name = desc.getName();
        String type = desc.getTypeName();

        new FieldWatchpointSetter(context, context, valueSource,
                session, value, name, type, null).execute();
    }
}
