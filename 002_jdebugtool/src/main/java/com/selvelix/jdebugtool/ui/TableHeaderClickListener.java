/*
 * Sorts the inspector table when its header is clicked once. The clicked column is mapped to a
 * model column. The model then reorders its rows, tracking where the selected row ends up, and
 * that row is selected again at its new position.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableHeaderClickListener extends MouseAdapter {

    private TableHeaderClickListener(ObjectInspectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            // getColumnIndexAtX gives -1 for a click beyond the last column, so such clicks fail
            // the check below and do nothing.
            int viewColumn = ObjectInspectorPanel.getTable(panel).getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = ObjectInspectorPanel.getTable(panel).convertColumnIndexToModel(viewColumn);
            if (event.getClickCount() == 1 && modelColumn >= 0) {
                // A plain click sorts ascending, and holding Shift sorts descending.
                boolean ascending = (event.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                int row = ObjectInspectorPanel.getTable(panel).getSelectedRow();
                row = ObjectInspectorPanel.getModel(panel).sortRows(ascending, row, modelColumn);
                if (row >= 0)
                    ObjectInspectorPanel.getTable(panel).setRowSelectionInterval(row, row);
                ObjectInspectorPanel.getSortButton(panel).setEnabled(true);
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    TableHeaderClickListener(ObjectInspectorPanel panel, ObjectInspectorAccess access) {
        this(panel);
    }

    final ObjectInspectorPanel panel;

}
