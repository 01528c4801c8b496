package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableCellRenderer;

// The renderer of the event log's source column.
final class InfoCellRenderer extends DefaultTableCellRenderer {
    final LogTable owner;

    InfoCellRenderer(LogTable owner) {
        this.owner = owner;
    }
}
