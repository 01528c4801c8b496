package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class WatchListHeaderSortListener extends MouseAdapter {
    final DataTablePanel owner;

    private WatchListHeaderSortListener(DataTablePanel panel) {
        this.owner = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int columnIndex = owner.getTable().getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = owner.getTable().convertColumnIndexToModel(columnIndex);
            if (event.getClickCount() == 1 && modelColumn >= 0) {
                // true when the click was made without Shift held
                boolean withoutShift = (event.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                int selectedRow = owner.getTable().getSelectedRow();
                int targetRow = owner.getSorter().sortRows(withoutShift, selectedRow, modelColumn);
                if (targetRow >= 0) {
                    owner.getTable().setRowSelectionInterval(targetRow, targetRow);
                }

                owner.getSortToggle().setEnabled(true);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    WatchListHeaderSortListener(DataTablePanel panel, TableAccessMarker token) {
        this(panel);
    }
}
