package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class EventLogHeaderSortListener extends MouseAdapter {

    private EventLogHeaderSortListener(LogTable logTable) {
        this.logTable = logTable;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int viewColumn = LogTable.getTable(logTable).getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = LogTable.getTable(logTable).convertColumnIndexToModel(viewColumn);
            if (event.getClickCount() == 1 && modelColumn >= 0) {
                boolean noShift = (event.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                int row = LogTable.getTable(logTable).getSelectedRow();
                row = LogTable.getModel(logTable).sortRows(noShift, row, modelColumn);
                if (row >= 0)
                    LogTable.getTable(logTable).setRowSelectionInterval(row, row);
                LogTable.getSortButton(logTable).setEnabled(true);
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    EventLogHeaderSortListener(LogTable logTable, LogTableAccess access) {
        this(logTable);
    }

    final LogTable logTable;

}
