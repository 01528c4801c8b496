package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class PropertyTableModel extends AbstractTableModel implements RowSource {
    private List rows;

    public PropertyTableModel(Properties configProperties) {
        rows = new ArrayList(100);
        Enumeration names = configProperties.propertyNames();
        while (names.hasMoreElements()) {
            String name = (String)names.nextElement();
            String value = configProperties.getProperty(name);
            if (name.equals(strings[5])) {
                StringBuffer buffer = new StringBuffer();
                int len = value.length();
                for (int i = 0; i < len; i++) {
                    char c = value.charAt(i);
                    if (c == '\n') {
                        buffer.append(strings[4]);
                    }
                    else if (c == '\r') {
                        buffer.append(strings[3]);
                    }
                    else {
                        buffer.append(c);
                    }
                }
                value = buffer.toString();
            }
            rows.add(new StringPair(this,name,value));
        }
        sortRows(true,-1,0);
    }

    @Override
    public final String getColumnName(int column) {
        if (column == 0) {
            return strings[2];
        }
        if (column == 1) {
            return strings[0];
        }
        return strings[1];
    }

    public int getColumnCount() {
        return 2;
    }

    public int getRowCount() {
        return rows.size();
    }

    public final String getTextAt(int row, int col) {
        String value = (String)getValueAt(row, col);
        if (value != null && value.length() > 100) {
            value = value.substring(0, 100);
        }
        return value;
    }

    public Object getValueAt(int row, int col) {
        try {
            StringPair pair = (StringPair)rows.get(row);
            if (col == 0) {
                return pair.getName();
            }
            else if (col == 1) {
                return pair.getValue();
            }
            else {
                return null;
            }
        }
        catch (Throwable e) {
            ErrorReporter.report(e);
            return null;
        }
    }

    final int sortRows(boolean ascending, int selectedRow, int column) {
        StringPair selectedPair = null;
        if (selectedRow >= 0) {
            selectedPair = (StringPair)rows.get(selectedRow);
        }
        Collections.sort(rows, new PropertyRowComparator(this, ascending, column));
        fireTableChanged(new TableModelEvent(this, 0, rows.size() - 1, TableModelEvent.ALL_COLUMNS));
        if (selectedPair == null) {
            return -1;
        }
        else {
            return rows.indexOf(selectedPair);
        }
    }

    private static String[] strings;
    // Decodes the obfuscated string table
    static {
        String[] _tmp = new String[6];
        char[] chars0 = "\n\u006d\u000f\u0009\u003f".toCharArray(); // "Value"
        mixMethod0(chars0);
        _tmp[0] = new String(chars0).intern();
        char[] chars1 = "".toCharArray();
        mixMethod1(chars1);
        _tmp[1] = new String(chars1).intern();
        char[] chars2 = "\u0012\u006d\u000e\u0019".toCharArray(); // "Name"
        mixMethod2(chars2);
        _tmp[2] = new String(chars2).intern();
        char[] chars3 = "\u0000\u007e".toCharArray(); // "\\r"
        mixMethod3(chars3);
        _tmp[3] = new String(chars3).intern();
        char[] chars4 = "\u0000\u0062".toCharArray(); // "\\n"
        mixMethod4(chars4);
        _tmp[4] = new String(chars4).intern();
        char[] chars5 = "\u0030\u0065\r\u0019\u0074\u002f\u0069\u0013\u001d\u0028\u003d\u0078\u000c\u000e".toCharArray(); // "line.separator"
        mixMethod5(chars5);
        _tmp[5] = new String(chars5).intern();
        strings = _tmp;
    }

    private static void mixMethod0(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 92; break;
                case 1: n4 = 12; break;
                case 2: n4 = 99; break;
                case 3: n4 = 124; break;
                default: n4 = 90; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }

    private static void mixMethod1(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 92; break;
                case 1: n4 = 12; break;
                case 2: n4 = 99; break;
                case 3: n4 = 124; break;
                default: n4 = 90; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }

    private static void mixMethod2(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 92; break;
                case 1: n4 = 12; break;
                case 2: n4 = 99; break;
                case 3: n4 = 124; break;
                default: n4 = 90; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }

    private static void mixMethod3(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 92; break;
                case 1: n4 = 12; break;
                case 2: n4 = 99; break;
                case 3: n4 = 124; break;
                default: n4 = 90; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }

    private static void mixMethod4(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 92; break;
                case 1: n4 = 12; break;
                case 2: n4 = 99; break;
                case 3: n4 = 124; break;
                default: n4 = 90; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }

    private static void mixMethod5(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 92; break;
                case 1: n4 = 12; break;
                case 2: n4 = 99; break;
                case 3: n4 = 124; break;
                default: n4 = 90; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }
}
