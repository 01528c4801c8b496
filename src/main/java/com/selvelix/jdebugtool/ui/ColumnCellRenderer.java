package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

// The class and method columns of the location list, in blue.
final class ColumnCellRenderer extends DefaultTableCellRenderer {
    final RecordPanel owner;

    ColumnCellRenderer(RecordPanel owner) {
        this.owner = owner;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            if (!isSelected) {
                label.setForeground(ColorPalette.blue);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return label;
    }
}
