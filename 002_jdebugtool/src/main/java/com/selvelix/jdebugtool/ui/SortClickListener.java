package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SortClickListener extends MouseAdapter {

    final MenuPanel owner;

    private SortClickListener(MenuPanel owner0) {
        super();
        this.owner = owner0;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
            int r = MenuPanel.getTable(owner).getColumnModel().getColumnIndexAtX(e.getX());
            int modelColumn = MenuPanel.getTable(owner).convertColumnIndexToModel(r);
            if (e.getClickCount() == 1 && modelColumn >= 0) {
                int i = e.getModifiers() & 1;
                int selectedRow = MenuPanel.getTable(owner).getSelectedRow();
                int k = MenuPanel.getModel(owner).findRow(i == 0, selectedRow, modelColumn);
                if (k >= 0) {
                    MenuPanel.setSyncEnabled(owner, false);
                    MenuPanel.getTable(owner).setRowSelectionInterval(k, k);
                    MenuPanel.setSyncEnabled(owner, true);
                }
                MenuPanel.getDeleteItem(owner).setEnabled(true);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    SortClickListener(MenuPanel owner0, MenuPanelAccess access) {
        this(owner0);
    }

}
