/*
 * Handles single clicks on the locals table by sorting its model on the clicked column. The view
 * column under the pointer is mapped to a model column, then the model sorts, with a flag set when
 * Shift is not held. The row index the model returns is selected again, and the sort button is
 * enabled. Any Throwable is passed to ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableClickListener extends MouseAdapter {
    final LocalsPanel owner;

    private TableClickListener(LocalsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int columnIndex = LocalsPanel.getTable(this.owner).getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = LocalsPanel.getTable(this.owner).convertColumnIndexToModel(columnIndex);
            // getColumnIndexAtX returns -1 past the last column, and the conversion keeps a
            // negative index negative, so this check skips clicks outside any column.
            if (event.getClickCount() == 1 && modelColumn >= 0) {
                boolean noShift = (event.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                int selectedRow = LocalsPanel.getTable(this.owner).getSelectedRow();
                int newRow = LocalsPanel.getModel(this.owner).sortRows(noShift, selectedRow, modelColumn);
                // A negative result from sortRows leaves the table selection unchanged.
                if (newRow >= 0) {
                    LocalsPanel.getTable(this.owner).setRowSelectionInterval(newRow, newRow);
                }

                LocalsPanel.getSortButton(this.owner).setEnabled(true);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    TableClickListener(LocalsPanel owner, LocalsPanelListenerAccess marker) {
        this(owner);
    }
}
