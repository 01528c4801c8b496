package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class ContextMenuTextCellRenderer extends DefaultTableCellRenderer {
    final CallStackPanel menu;

    private ContextMenuTextCellRenderer(CallStackPanel panel) {
        super();
        this.menu = panel;
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                         boolean hasFocus, int row, int col) {
        JLabel c = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        try {
            if (!isSelected) {
                c.setForeground(ColorPalette.green);
            }
            if (value == null) {
                c.setText("");
            } else {
                c.setText((String) value);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return c;
    }

    /* synthetic */ ContextMenuTextCellRenderer(CallStackPanel panel, EmptyMarker marker) {
        this(panel);
    }
}
