package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableClickListener extends MouseAdapter {
    final SelectionPanel owner;

    private TableClickListener(SelectionPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int columnIndex = SelectionPanel.getTable(this.owner).getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = SelectionPanel.getTable(this.owner).convertColumnIndexToModel(columnIndex);
            if (event.getClickCount() == 1 && modelColumn >= 0) {
                boolean noShift = (event.getModifiers() & 1) == 0;
                int selectedRow = SelectionPanel.getTable(this.owner).getSelectedRow();
                int newRow = SelectionPanel.getTableModel(this.owner).sortByColumn(noShift, selectedRow, modelColumn);
                if (newRow >= 0) {
                    SelectionPanel.getTable(this.owner).setRowSelectionInterval(newRow, newRow);
                }

                SelectionPanel.getSortButton(this.owner).setEnabled(true);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    TableClickListener(SelectionPanel owner, Placeholder1 marker) {
        this(owner);
    }
}
