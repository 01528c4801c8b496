package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SortClickListener extends MouseAdapter {

    final RecordPanel owner;

    private SortClickListener(RecordPanel owner0) {
        super();
        this.owner = owner0;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
            int r = RecordPanel.getTable(owner).getColumnModel().getColumnIndexAtX(e.getX());
            int modelColumn = RecordPanel.getTable(owner).convertColumnIndexToModel(r);
            if (e.getClickCount() == 1 && modelColumn >= 0) {
                int i = e.getModifiers() & 1;
                int selectedRow = RecordPanel.getTable(owner).getSelectedRow();
                int k = RecordPanel.getModel(owner).sortAndIndexOf(i == 0, selectedRow, modelColumn);
                if (k >= 0) {
                    RecordPanel.setSyncEnabled(owner, false);
                    RecordPanel.getTable(owner).setRowSelectionInterval(k, k);
                    RecordPanel.setSyncEnabled(owner, true);
                }
                RecordPanel.getDeleteItem(owner).setEnabled(true);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    SortClickListener(RecordPanel owner0, MenuPanelAccess access) {
        this(owner0);
    }

}
