/*
 * Handles mouse clicks on an ArrayPagePanel table header. A single click on a column asks the
 * panel's table model to sort by that model column, then reselects the row where the earlier
 * selection ended up. Any failure goes to ErrorReporter instead of leaving the listener.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SortHeaderMouseListener extends MouseAdapter {

    private SortHeaderMouseListener(ArrayPagePanel panel) {
        owner = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            // A click to the right of the last column gives -1, which convertColumnIndexToModel
            // passes through; the modelColumn >= 0 test then skips it.
            int viewColumn = ArrayPagePanel.getTable(owner).getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = ArrayPagePanel.getTable(owner).convertColumnIndexToModel(viewColumn);
            if(event.getClickCount() == 1 && modelColumn >= 0) {
                // The first sortRows argument is true only when Shift is not held.
                int shiftDown = event.getModifiers() & InputEvent.SHIFT_MASK;
                int selectedRow = ArrayPagePanel.getTable(owner).getSelectedRow();
                int newRow;
                // sortRows gets the selected row (-1 when none) and returns where that row ends
                // up; a negative result leaves the selection untouched.
                if((newRow = ArrayPagePanel.getTableModel(owner).sortRows(shiftDown == 0, selectedRow, modelColumn)) >= 0) {
                    ArrayPagePanel.getTable(owner).setRowSelectionInterval(newRow, newRow);
                }
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }

    /**
     * The second parameter is ignored; this constructor only delegates to the private one.
     */
    SortHeaderMouseListener(ArrayPagePanel panel, ArrayPagePanelAccess stub) {
        this(panel);
    }
    
    final ArrayPagePanel owner;
    
}
