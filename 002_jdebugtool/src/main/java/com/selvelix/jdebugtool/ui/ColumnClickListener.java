package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ColumnClickListener extends MouseAdapter {

    private ColumnClickListener(LogTable logTable) {
        this.logTable = logTable;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
        try {
            int i = LogTable.getTable(logTable).getColumnModel().getColumnIndexAtX(mouseevent.getX());
            int j = LogTable.getTable(logTable).convertColumnIndexToModel(i);
            if (mouseevent.getClickCount() == 1 && j >= 0) {
                boolean flag = (mouseevent.getModifiers() & 1) == 0;
                int k = LogTable.getTable(logTable).getSelectedRow();
                k = LogTable.getModel(logTable).sortRows(flag, k, j);
                if (k >= 0)
                    LogTable.getTable(logTable).setRowSelectionInterval(k, k);
                LogTable.getSortButton(logTable).setEnabled(true);
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ColumnClickListener(LogTable logTable, LogTableAccess access) {
        this(logTable);
    }

    final LogTable logTable;

}
