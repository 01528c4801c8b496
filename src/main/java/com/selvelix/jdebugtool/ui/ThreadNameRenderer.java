package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.selvelix.jdebugtool.jdi.WatchEntry;

final class ThreadNameRenderer extends DefaultTableCellRenderer {
    final ThreadsWindow model;
    private static String[] strings;

    private ThreadNameRenderer(ThreadsWindow model) {
        this.model = model;
    }

    ThreadNameRenderer(ThreadsWindow model, ThreadsTableAccess tag) {
        this(model);
    }

    @Override
    public Component getTableCellRendererComponent(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        try {
            if (value == null) {
                label.setText("");
            } else {
                if (!isSelected) {
                    WatchEntry entry = ThreadsWindow.getEntries(model).getEntry(row);
                    String identifier = entry == null ? null : entry.getLabel();
                    Color color = ColorPalette.black;

                    if (identifier != null) {
                        if (identifier.equals(strings[1]) || identifier.startsWith(strings[3])) {
                            color = ColorPalette.blue;
                        } else if (identifier.equals(strings[0]) || identifier.startsWith(strings[2])) {
                            color = ColorPalette.green;
                        }
                    }
                    label.setForeground(color);
                }
                label.setText((String) value);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }

        return label;
    }

    static {
        String[] s = new String[4];
        char[] c = "\u0012\u0043\u003a\u0025\u000c\u000c\u0014\u0024\u0030\u0000\u000f".toCharArray(); // "system.main"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x61 : i % 5 == 1 ? 0x3A : i % 5 == 2 ? 0x49 : i % 5 == 3 ? 0x51 : 0x69);
        }
        s[0] = new String(c).intern();

        c = "\u0012\u0043\u003a\u0025\u000c\u000c".toCharArray(); // "system"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x61 : i % 5 == 1 ? 0x3A : i % 5 == 2 ? 0x49 : i % 5 == 3 ? 0x51 : 0x69);
        }
        s[1] = new String(c).intern();

        c = "\u0012\u0043\u003a\u0025\u000c\u000c\u0014\u0024\u0030\u0000\u000f\u0014".toCharArray(); // "system.main."
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x61 : i % 5 == 1 ? 0x3A : i % 5 == 2 ? 0x49 : i % 5 == 3 ? 0x51 : 0x69);
        }
        s[2] = new String(c).intern();

        c = "\u0012\u0043\u003a\u0025\u000c\u000c\u0014\u0000\u003f\u0007\u000e\u0059\u003c\u003e\u001c\u0012".toCharArray(); // "system.Innocuous"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x61 : i % 5 == 1 ? 0x3A : i % 5 == 2 ? 0x49 : i % 5 == 3 ? 0x51 : 0x69);
        }
        s[3] = new String(c).intern();

        strings = s;
    }
}
