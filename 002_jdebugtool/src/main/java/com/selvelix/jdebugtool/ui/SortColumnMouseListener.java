/*
 * Sorts a TablePanel's rows when a column header is single-clicked, keeping the previously
 * selected row selected after the reorder. Shift-click sorts descending, a plain click ascending,
 * and the indicator is then enabled. Errors go to ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

final class SortColumnMouseListener extends MouseAdapter {
    final TablePanel owner;

    @Override
    public final void mouseClicked(MouseEvent me) {
        try {
            TableColumnModel colModel = TablePanel.getTable(owner).getColumnModel();
            int index = colModel.getColumnIndexAtX(me.getX());
            // Mapping to the model index keeps the sort on the right data after columns are moved;
            // a click past the last column gives -1 and is skipped below.
            int modelIndex = TablePanel.getTable(owner).convertColumnIndexToModel(index);
            if (me.getClickCount() == 1 && modelIndex >= 0) {
                boolean ascending = (me.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                int selectedRow = TablePanel.getTable(owner).getSelectedRow();
                int newSelectedRow = TablePanel.getModel(owner).sortRows(ascending, selectedRow, modelIndex);
                // sortRows returns -1 when no row was selected, so no selection is set.
                if (newSelectedRow>=0) {
                    TablePanel.getTable(owner).setRowSelectionInterval(newSelectedRow, newSelectedRow);
                }
                TablePanel.getIndicator(owner).setEnabled(true);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private SortColumnMouseListener(TablePanel panel) {
        super();
        this.owner = panel;
    }

    SortColumnMouseListener(TablePanel panel,BreakpointListTableAccess tag) {
        this(panel);
    }
}
