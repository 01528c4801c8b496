package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

// The value column of an array page (ArrayPagePanel): the element's text.
final class ValueColumnRenderer extends DefaultTableCellRenderer {
    final ArrayPagePanel owner;

    ValueColumnRenderer(ArrayPagePanel owner, ArrayPagePanelAccess tag) {
        this.owner = owner;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            label.setText(value != null ? (String) value : "");
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return label;
    }
}
