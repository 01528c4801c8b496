package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.WatchEntry;

final class ThreadGroupCellRenderer
        extends DefaultTableCellRenderer {
    final ThreadsWindow owner;
    private static String[] lookupStrings = new String[4];

    static {
        char[] chars = "\u006e\u0062\u0071\u0037\u007d\u0070".toCharArray(); // "system"
        int j, i1, c;
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x1D);
                    break;

                case 1:
                    c = (char) (c ^ 0x1B);
                    break;

                case 2:
                    c = (char) (c ^ 0x02);
                    break;

                case 3:
                    c = (char) (c ^ 0x43);
                    break;

                default:
                    c = (char) (c ^ 0x18);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[0] = new String(chars).intern();

        chars = "\u006e\u0062\u0071\u0037\u007d\u0070\u0035\u004b\u002d\u0076\u0072\u0078\u0077\u002c\u006d\u006e".toCharArray(); // "system.Innocuous"
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x1D);
                    break;

                case 1:
                    c = (char) (c ^ 0x1B);
                    break;

                case 2:
                    c = (char) (c ^ 0x02);
                    break;

                case 3:
                    c = (char) (c ^ 0x43);
                    break;

                default:
                    c = (char) (c ^ 0x18);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[1] = new String(chars).intern();

        chars = "\u006e\u0062\u0071\u0037\u007d\u0070\u0035\u006f\"\u0071\u0073\u0035".toCharArray(); // "system.main."
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x1D);
                    break;

                case 1:
                    c = (char) (c ^ 0x1B);
                    break;

                case 2:
                    c = (char) (c ^ 0x02);
                    break;

                case 3:
                    c = (char) (c ^ 0x43);
                    break;

                default:
                    c = (char) (c ^ 0x18);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[2] = new String(chars).intern();

        chars = "\u006e\u0062\u0071\u0037\u007d\u0070\u0035\u006f\"\u0071\u0073".toCharArray(); // "system.main"
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x1D);
                    break;

                case 1:
                    c = (char) (c ^ 0x1B);
                    break;

                case 2:
                    c = (char) (c ^ 0x02);
                    break;

                case 3:
                    c = (char) (c ^ 0x43);
                    break;

                default:
                    c = (char) (c ^ 0x18);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[3] = new String(chars).intern();
    }


    private ThreadGroupCellRenderer(ThreadsWindow manager) {
        this.owner = manager;
    }


    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            if (value == null) {
                label.setText("");
            } else {
                if (!isSelected) {
                    WatchEntry item = ThreadsWindow.getEntries(this.owner).getEntry(row);
                    String groupName = (item == null) ? null : item.getLabel();
                    Color color = ColorPalette.black;
                    if (groupName != null) {
                        if (groupName.equals(lookupStrings[0]) || groupName.startsWith(lookupStrings[1])) {
                            color = ColorPalette.blue;
                        } else if (groupName.equals(lookupStrings[3]) || groupName.startsWith(lookupStrings[2])) {
                            color = ColorPalette.green;
                        }
                    }
                    label.setForeground(color);
                }
                label.setText((String) value);
            }
        } catch (Throwable error) {
            ErrorReporter.report(error);
        }
        return label;
    }

    ThreadGroupCellRenderer(ThreadsWindow manager, EmptyMarker marker) {
        this(manager);
    }
}
