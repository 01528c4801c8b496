package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

// The second column of ColumnLayoutModel, in blue.
final class KeyCellRenderer extends DefaultTableCellRenderer {
    final ColumnOwner owner;

    KeyCellRenderer(ColumnOwner owner, EmptyMarker tag) {
        this.owner = owner;
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        Component cell = super.getTableCellRendererComponent(table, value, selected, focus, row, column);
        if (!selected) {
            cell.setForeground(ColorPalette.blue);
        }
        return cell;
    }
}
