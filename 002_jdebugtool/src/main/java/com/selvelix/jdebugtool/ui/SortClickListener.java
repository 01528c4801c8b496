/*
 * Sorts the record table when a column header is single-clicked, then selects the previously
 * selected row again at its new position. It reads the table and model through RecordPanel's
 * static accessors. It clears RecordPanel's sync flag while it restores the selection, and then
 * enables the Unsort menu item.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SortClickListener extends MouseAdapter {

    final RecordPanel owner;

    private SortClickListener(RecordPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
            int viewColumn = RecordPanel.getTable(owner).getColumnModel().getColumnIndexAtX(e.getX());
            int modelColumn = RecordPanel.getTable(owner).convertColumnIndexToModel(viewColumn);
            // getColumnIndexAtX returns -1 past the last column, and the conversion keeps that
            // negative, so clicks there and double-clicks do nothing; without Shift the first
            // sortAndIndexOf argument is true, with Shift it is false.
            if (e.getClickCount() == 1 && modelColumn >= 0) {
                int shift = e.getModifiers() & InputEvent.SHIFT_MASK;
                int selectedRow = RecordPanel.getTable(owner).getSelectedRow();
                int newRow = RecordPanel.getModel(owner).sortAndIndexOf(shift == 0, selectedRow, modelColumn);
                if (newRow >= 0) {
                    // With the flag set, this selection change would reach showDetail and move the
                    // source view.
                    RecordPanel.setSyncEnabled(owner, false);
                    RecordPanel.getTable(owner).setRowSelectionInterval(newRow, newRow);
                    RecordPanel.setSyncEnabled(owner, true);
                }
                RecordPanel.getUnsortItem(owner).setEnabled(true);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    SortClickListener(RecordPanel owner, MenuPanelAccess access) {
        this(owner);
    }

}
