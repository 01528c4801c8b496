package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableHeaderClickListener extends MouseAdapter {

    private TableHeaderClickListener(ButtonPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
        try {
            int viewColumn = ButtonPanel2.getTable(panel).getColumnModel().getColumnIndexAtX(mouseevent.getX());
            int modelColumn = ButtonPanel2.getTable(panel).convertColumnIndexToModel(viewColumn);
            if (mouseevent.getClickCount() == 1 && modelColumn >= 0) {
                boolean ascending = (mouseevent.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                int row = ButtonPanel2.getTable(panel).getSelectedRow();
                row = ButtonPanel2.getModel(panel).sortRows(ascending, row, modelColumn);
                if (row >= 0)
                    ButtonPanel2.getTable(panel).setRowSelectionInterval(row, row);
                ButtonPanel2.getSortButton(panel).setEnabled(true);
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    TableHeaderClickListener(ButtonPanel2 panel, ButtonPanel2Access access) {
        this(panel);
    }

    final ButtonPanel2 panel;

}
