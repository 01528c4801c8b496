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

import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.OpenValueNode;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.TextUtils;
import com.selvelix.jdebugtool.jdi.ValueEdit;
import com.selvelix.jdebugtool.jdi.ValueFormatter;

final class InspectorFieldsTableModel extends AbstractTableModel implements DebugListener, RowSource
{
    private ValueFormatter stateFactory;
    private final StringBuffer buffer = new StringBuffer();
    private OpenValueNode handle;
    private DebugSession engine;
    private ObjectInspectorPanel controls;
    private String title;
    private long timeStamp;
    private JFrame frame;
    private DebugContext parent;
    private StringCache stringCache;
    private int optionIndex;
    private final List rows = new ArrayList(30);
    private List options;
    private final Map activeKeys = new HashMap();
    private final Map valueCache = new HashMap();
    final String buildText(StringBuffer target, String firstText, String secondText)
    {
        return engine.formatText(target, handle, firstText, secondText, stateFactory);
    }

    final String exportRow(StringBuffer target, int row)
    {
        RowData entry = (RowData)rows.get(row);
        String name = entry.getName();
        String value = entry.getValue();
        String label = entry.getLabel();
        ValueFormatter formatter = stateFactory.copy();
        formatter.bind(label, name);
        boolean handled = Util.submitReport(parent, target, value, label, title, formatter);
        if(handled)
            return null;
        return engine.exportRow(target, handle, entry.getIndex(), formatter);
    }

    final void release()
    {
        engine.release(handle);
        handle = null;
        controls = null;
    }

    public final int getColumnCount()
    {
        return 3;
    }

    @Override
    public final String getColumnName(int column)
    {
        if(column == 0)
            return strings[2];
        if(column == 1)
            return strings[0];
        if(column == 2)
            return strings[1];
        else
            return strings[3];
    }

    final ValueFormatter getStateFactory()
    {
        return stateFactory;
    }

    final boolean isRowActive(int row)
    {
        if(optionIndex < 0)
            return false;
        RowData entry = (RowData)rows.get(row);
        String label = entry.getLabel();
        if(!TextUtils.isToggleType(label))
            return false;
        String key = buildKey(label, entry.getName());
        return activeKeys.containsKey(key);
    }

    final String getRowName(int row)
    {
        return ((RowData)rows.get(row)).getLabel();
    }

    final long getTimeStamp()
    {
        return timeStamp;
    }

    @Override
    public final boolean isCellEditable(int row, int column)
    {
        try
        {
            if(controls.isReadOnly())
                return false;
            if(column != 1)
                return false;
            RowData entry = (RowData)rows.get(row);
            String label = entry.getLabel();
            return TextUtils.isEditableType(label);
        }
        catch(Throwable ex)
        {
            ErrorReporter.report(ex);
        }
        return false;
    }

    final boolean isRowChangeable(int row)
    {
        if(row < 0)
            return false;
        RowData entry = (RowData)rows.get(row);
        String value = entry.getValue();
        if(value == null || value.equals(strings[5]))
            return false;
        else
            return TextUtils.isToggleType(entry.getLabel());
    }

    public final int getRowCount()
    {
        return rows.size();
    }

    public final String getTextAt(int row, int column)
    {
        try
        {
            RowData entry = (RowData)rows.get(row);
            String name = entry.getName();
            String cached = (String)valueCache.get(name);
            if(cached != null)
                return cached.equals(strings[4]) ? null : cached;
            boolean active = isRowActive(row);
            String text = engine.getValueText(handle, entry.getIndex(), active);
            valueCache.put(name, text != null ? text : strings[4]);
            return text;
        }
        catch(Throwable ex)
        {
            ErrorReporter.report(ex);
        }
        return null;
    }

    public final Object getValueAt(int row, int column)
    {
        try
        {
            RowData entry = (RowData)rows.get(row);
            if(column == 0)
                return entry.getName();
            if(column == 1)
            {
                String value = entry.getValue();
                if(value.length() > 22)
                {
                    buffer.setLength(0);
                    String head = value.substring(0, 22);
                    buffer.append(head);
                    buffer.append(head.startsWith("\"") ? strings[8] : strings[7]);
                    value = buffer.toString();
                }
                return value;
            }
            if(column == 2)
                return entry.getDetail();
        }
        catch(Throwable ex)
        {
            ErrorReporter.report(ex);
        }
        return strings[3];
    }

    final boolean isRowEnabled(int row)
    {
        return ((RowData)rows.get(row)).isEnabled();
    }

    final boolean isTruncated(int row, boolean expanded)
    {
        if(row < 0)
            return false;
        String value = ((RowData)rows.get(row)).getValue();
        if(value.length() > 22)
            return true;
        return TextUtils.isExpandable(value) && !expanded;
    }

    public final void refreshRow(int row)
    {
        engine.refresh(handle, row);
    }

    public final void onEvent(OpenValueNode request)
    {
        handle = request;
    }

    final void setControls(ObjectInspectorPanel panel)
    {
        controls = panel;
    }

    InspectorFieldsTableModel(JFrame owner, DebugContext context, DebugSession session, String text, long stamp, ValueFormatter formatter, StringCache cache)
    {
        frame = owner;
        parent = context;
        engine = session;
        title = text;
        timeStamp = stamp;
        stateFactory = formatter;
        stringCache = cache;
        cache.registerSnapshot(valueCache);
    }

    public final void onItemsUpdated(boolean notify, int index, String names[], String values[], String labels[])
    {
        boolean sameOption = optionIndex == index;
        optionIndex = index;
        if(names == null)
        {
            rows.clear();
            RowData entry = new RowData(this, "", "", "", strings[6]);
            entry.setEnabled(true);
            rows.add(entry);
            fireTableChanged(new TableModelEvent(this));
            controls.dataChanged(notify, true);
            return;
        }
        boolean rebuilt = false;
        if(!sameOption || !sameRows(names, labels))
        {
            rebuilt = true;
            rebuildRows(names, values, labels);
        } else
        {
            updateValues(names, values);
        }
        if(controls != null)
            controls.dataChanged(notify, rebuilt);
    }

    final void setRowActive(int row, boolean active)
    {
        if(optionIndex < 0)
            return;
        RowData entry = (RowData)rows.get(row);
        String label = entry.getLabel();
        if(!TextUtils.isToggleType(label))
            return;
        String name = entry.getName();
        String key = buildKey(label, name);
        if(active)
        {
            if(activeKeys.containsKey(key))
                return;
            activeKeys.put(key, Boolean.TRUE);
            valueCache.put(name, null);
        } else
        {
            if(!activeKeys.containsKey(key))
                return;
            activeKeys.remove(key);
            valueCache.put(name, null);
        }
        String value = entry.getValue();
        entry.setValue(active ? TextUtils.toAlternateForm(value, label) : TextUtils.fromAlternateForm(value, label));
        fireTableChanged(new TableModelEvent(this, row, row, 1));
    }

    public void onListChanged(List list, int index, long stamp)
    {
        optionIndex = index;
        options = list;
        controls.setActive(false);
        if(options == null || index < 0)
        {
            controls.setOptionsModel((ComboBoxModel)null);
            controls.setActive(true);
            return;
        }
        int count = options.size();
        Object items[] = new Object[count];
        for(int k = 0; k < count; k++)
        {
            String option = (String)list.get(k);
            option = TextUtils.shortName(option);
            items[k] = option;
        }

        DefaultComboBoxModel model = new DefaultComboBoxModel(items);
        controls.setOptionsModel(model);
        if(list.size() > 0)
            model.setSelectedItem(items[index]);
        String selected = list.size() > 0 ? (String)list.get(index) : null;
        controls.showOption(selected, title, stamp);
        controls.setActive(true);
    }

    @Override
    public final void setValueAt(Object value, int row, int column)
    {
        try
        {
            RowData entry = (RowData)rows.get(row);
            String label = entry.getLabel();
            String text = (String)value;
            ValueEdit edit = new ValueEdit();
            edit.set(text, label);
            buffer.setLength(0);
            engine.applyEdit(buffer, handle, entry.getName(), edit);
            stringCache.reset();
        }
        catch(NumberFormatException ex) { }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    final void openDetails(int row)
    {
        RowData entry = (RowData)rows.get(row);
        String name = entry.getName();
        String value = entry.getValue();
        String label = entry.getLabel();
        ValueFormatter formatter = stateFactory.copy();
        formatter.bind(label, name);
        InspectorLauncher.launch(frame, parent, engine, handle, entry.getIndex(), name, label, value, formatter, stringCache);
    }

    final void copyValue(boolean flag, int row)
    {
        RowData entry = (RowData)rows.get(row);
        String name = entry.getName();
        buffer.setLength(0);
        engine.copyValue(buffer, flag, name);
    }

    private final void updateValues(String names[], String values[])
    {
        int count = values.length;
        for(int j = 0; j < count; j++)
        {
            RowData entry = findRow(names[j]);
            entry.setIndex(j);
            String oldValue = entry.getValue();
            String newValue = values[j];
            String label = entry.getLabel();
            if(TextUtils.isToggleType(label))
            {
                String key = buildKey(label, entry.getName());
                boolean active = activeKeys.containsKey(key);
                if(active)
                    newValue = TextUtils.toAlternateForm(newValue, label);
            }
            if(oldValue.equals(newValue))
            {
                if(entry.isEnabled())
                {
                    entry.setEnabled(false);
                    int row = entry.getLevel();
                    fireTableChanged(new TableModelEvent(this, row, row, 1));
                }
            } else
            {
                entry.setValue(newValue);
                entry.setEnabled(true);
                int row = entry.getLevel();
                fireTableChanged(new TableModelEvent(this, row, row, 1));
            }
        }

    }

    // Key of the form "<selected option>|<label>|<name>"
    private final String buildKey(String label, String name)
    {
        buffer.setLength(0);
        buffer.append((String)options.get(optionIndex));
        buffer.append('|');
        buffer.append(label);
        buffer.append('|');
        buffer.append(name);
        return buffer.toString();
    }

    private final RowData findRow(String name)
    {
        int count = rows.size();
        for(int j = 0; j < count; j++)
        {
            RowData entry = (RowData)rows.get(j);
            if(entry.getName().equals(name))
            {
                entry.setLevel(j);
                return entry;
            }
        }

        return null;
    }

    private final void rebuildRows(String names[], String values[], String labels[])
    {
        rows.clear();
        int count = names.length;
        for(int j = 0; j < count; j++)
        {
            String name = names[j];
            String value = values[j];
            String label = labels[j];
            if(TextUtils.isToggleType(label))
            {
                String key = buildKey(label, name);
                boolean active = activeKeys.containsKey(key);
                if(active)
                    value = TextUtils.toAlternateForm(value, label);
            }
            String detail = TextUtils.shortName(label);
            RowData entry = new RowData(this, name, label, detail, value);
            entry.setIndex(j);
            rows.add(entry);
        }

        fireTableChanged(new TableModelEvent(this));
    }

    private final boolean sameRows(String names[], String labels[])
    {
        int count = rows.size();
        if(count != names.length)
            return false;
        for(int j = 0; j < count; j++)
        {
            RowData entry = findRow(names[j]);
            if(entry == null)
                return false;
            String label = entry.getLabel();
            if(!label.equals(labels[j]))
                return false;
        }

        return true;
    }

    final int sortRows(boolean ascending, int row, int column)
    {
        RowData entry = row >= 0 ? (RowData)rows.get(row) : null;
        Collections.sort(rows, new RecordComparator(this, ascending, column));
        fireTableChanged(new TableModelEvent(this, 0, rows.size() - 1, TableModelEvent.ALL_COLUMNS));
        return entry != null ? rows.indexOf(entry) : -1;
    }

    final void executeRow(int row)
    {
        if(row < 0 || optionIndex < 0)
            return;
        String option = options.size() > 0 ? (String)options.get(optionIndex) : null;
        if(option == null)
            return;
        RowData entry = (RowData)rows.get(row);
        String name = entry.getName();
        String label = entry.getLabel();
        new FieldWatchpointSetter(frame, parent, engine, handle, option, name, label, null).execute();
    }

    private static String[] strings;

    // Decodes the XOR-masked string table
    static {
        char temp_array[];
        char temp;

        int i;

        final String temp_strings[] = new String[9];

        temp_array = "\u0017\u0019\u005d\u007e\u001e".toCharArray(); // "Value"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[0] = new String(temp_array).intern();

        temp_array = "\u0015\u0001\u0041\u006e".toCharArray(); // "Type"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[1] = new String(temp_array).intern();

        temp_array = "\u000f\u0019\\\u006e".toCharArray(); // "Name"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[2] = new String(temp_array).intern();

        temp_array = "".toCharArray();
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[3] = new String(temp_array).intern();

        temp_array = "\u007d\u0016\u005e\u0065\u001e\u007f".toCharArray(); // "<none>"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[4] = new String(temp_array).intern();

        temp_array = "\u002f\r\u005d\u0067".toCharArray(); // "null"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[5] = new String(temp_array).intern();

        temp_array = "\u0069\u0016\u005e\u007f\u005b\u0020\u000e\u0050\u0062\u0017\u0020\u001a\u005d\u006e\u0052".toCharArray(); // "(not available)"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[6] = new String(temp_array).intern();

        temp_array = "\u006f\u0056\u001f".toCharArray(); // "..."
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[7] = new String(temp_array).intern();

        temp_array = "\u006f\u0056\u001f\u0029".toCharArray(); // "...\""
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x41;
                    break;
                case 1:
                    temp ^= 0x78;
                    break;
                case 2:
                    temp ^= 0x31;
                    break;
                case 3:
                    temp ^= 0x0B;
                    break;
                case 4:
                    temp ^= 0x7B;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[8] = new String(temp_array).intern();

        strings = temp_strings;
    }

}
