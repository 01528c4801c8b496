package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class LocationFileLineRenderer extends DefaultTableCellRenderer {
    final RecordPanel owner;

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel renderer = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            if (value == null) {
                renderer.setText("");
            }
            else {
                String location = value.toString();
                if (isSelected == false) {
                    if (location.indexOf(text) < 0) {
                        renderer.setForeground(ColorPalette.green);
                    }
                    else {
                        renderer.setForeground(ColorPalette.red);
                    }
                }
                renderer.setText(location);
            }
        }
        catch(Throwable exc) {
            ErrorReporter.report(exc);
        }
        return renderer;
    }

    private LocationFileLineRenderer(RecordPanel recordPanel) {
        super();
        this.owner = recordPanel;
    }

    LocationFileLineRenderer(RecordPanel recordPanel,LocationListAccess access) {
        this(recordPanel);
    }

    private static String text;
    // Decodes the obfuscated marker text
    static {
        char[] chars = "\u0002\u0066\u004d\u0055\u0070\u0020\u0066".toCharArray(); // "Unknown"
        mixMethod0(chars);
        text = new String(chars).intern();
    }

    private static void mixMethod0(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 87; break;
                case 1: n4 = 8; break;
                case 2: n4 = 38; break;
                case 3: n4 = 59; break;
                default: n4 = 31; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }
}
