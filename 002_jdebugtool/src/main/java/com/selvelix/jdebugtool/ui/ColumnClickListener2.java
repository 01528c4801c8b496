/*
 * Sorts the log table when a column header is single-clicked. The click's x position is mapped to
 * a view column, then to a model column, and passed to the model's sortRows along with the Shift
 * state and the current selected row. Any error goes to ErrorReporter instead of escaping into the
 * event thread.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

final class ColumnClickListener2 extends MouseAdapter {
    final LogTable owner;

    ColumnClickListener2(LogTable owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            TableColumnModel columnModel = LogTable.getTable(owner).getColumnModel();
            int viewColumn = columnModel.getColumnIndexAtX(event.getX());
            int modelColumn = LogTable.getTable(owner).convertColumnIndexToModel(viewColumn);
            // getColumnIndexAtX gives -1 past the last column, and conversion keeps that negative,
            // so such clicks and double clicks do nothing.
            if (event.getClickCount() == 1 && modelColumn >= 0) {
                boolean noShift = (event.getModifiers() & MouseEvent.SHIFT_MASK) == 0;
                int selectedRow = LogTable.getTable(owner).getSelectedRow();
                int foundRow = LogTable.getModel(owner).sortRows(noShift, selectedRow, modelColumn);
                // A non-negative row returned by sortRows becomes the new single-row selection.
                if (foundRow >= 0) {
                    LogTable.getTable(owner).setRowSelectionInterval(foundRow, foundRow);
                }
                // Enabled after every handled click, whether or not a row was reselected.
                LogTable.getSortButton(owner).setEnabled(true);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
