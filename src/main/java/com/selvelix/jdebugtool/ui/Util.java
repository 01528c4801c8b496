package com.selvelix.jdebugtool.ui;

import java.awt.Container;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

import com.selvelix.jdebugtool.jdi.ValueFormatter;

final class Util {
    private static final String PRIMITIVES = " boolean byte char short int long float double ";

    private Util() {
    }

    // a menu item with its listener, added to a menu or a popup menu
    static JMenuItem addItem(Container menu, String text, ActionListener listener) {
        JMenuItem item = new JMenuItem(text);
        item.addActionListener(listener);
        menu.add(item);
        return item;
    }

    // The bits in which the two values differ; applied twice with the same mask it gives the value back.
    static long countDifferingLongBits(long value, long mask) {
        return value ^ mask;
    }

    // Shows a value whose text is whole already (a primitive or null) at once; false when the target must be asked.
    static boolean submitReport(DebugContext context, StringBuffer buffer, String value, String type, String name,
            ValueFormatter formatter) {
        if (value == null || !"null".equals(value) && PRIMITIVES.indexOf(" " + type + " ") < 0) {
            return false;
        }
        context.addEntry(value, type, name, 0, formatter);
        return true;
    }
}
