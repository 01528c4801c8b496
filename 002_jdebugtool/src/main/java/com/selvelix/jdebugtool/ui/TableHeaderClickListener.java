package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableHeaderClickListener extends MouseAdapter {

    private TableHeaderClickListener(ButtonPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
        try {
            int i = ButtonPanel2.getTable(panel).getColumnModel().getColumnIndexAtX(mouseevent.getX());
            int j = ButtonPanel2.getTable(panel).convertColumnIndexToModel(i);
            if (mouseevent.getClickCount() == 1 && j >= 0) {
                boolean flag = (mouseevent.getModifiers() & 1) == 0;
                int k = ButtonPanel2.getTable(panel).getSelectedRow();
                k = ButtonPanel2.getModel(panel).sortRows(flag, k, j);
                if (k >= 0)
                    ButtonPanel2.getTable(panel).setRowSelectionInterval(k, k);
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
