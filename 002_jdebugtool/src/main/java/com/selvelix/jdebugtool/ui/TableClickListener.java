package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableClickListener extends MouseAdapter {
    final DebugTable owner;

    private TableClickListener(DebugTable owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int columnIndex = DebugTable.getTable(this.owner).getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = DebugTable.getTable(this.owner).convertColumnIndexToModel(columnIndex);
            if (event.getClickCount() == 1 && modelColumn >= 0) {
                boolean noShift = (event.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                int selectedRow = DebugTable.getTable(this.owner).getSelectedRow();
                int newRow = DebugTable.getModel(this.owner).sortRows(noShift, selectedRow, modelColumn);
                if (newRow >= 0) {
                    DebugTable.getTable(this.owner).setRowSelectionInterval(newRow, newRow);
                }

                DebugTable.getSortButton(this.owner).setEnabled(true);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    TableClickListener(DebugTable owner, Placeholder1 marker) {
        this(owner);
    }
}
