package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class EventLogLevelRenderer extends DefaultTableCellRenderer {
    final LogTable owner;

    EventLogLevelRenderer(LogTable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        JLabel component = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        try {
            if (value == null) {
                component.setText("");
            } else {
                String label = value.toString();
                if (!isSelected) {
                    Color color = ColorPalette.black;
                    if (label.equals("WARN")) {
                        color = ColorPalette.purple;
                    } else if (label.equals("ERROR")) {
                        color = ColorPalette.red;
                    }
                    component.setForeground(color);
                }
                component.setText(label);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return component;
    }
}
