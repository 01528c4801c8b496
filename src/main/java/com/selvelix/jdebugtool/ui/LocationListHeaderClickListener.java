package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LocationListHeaderClickListener extends MouseAdapter {
    final RecordPanel owner;


    private LocationListHeaderClickListener(RecordPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
            int viewColumn = RecordPanel.getTable(this.owner).getColumnModel().getColumnIndexAtX(e.getX());
            int modelColumn = RecordPanel.getTable(this.owner).convertColumnIndexToModel(viewColumn);
            if (e.getClickCount() == 1 && modelColumn >= 0) {
                int modifiers = e.getModifiers();
                boolean isAscending;
                isAscending = (modifiers & InputEvent.SHIFT_MASK) == 0;
                int primarySelectedRow = RecordPanel.getTable(this.owner).getSelectedRow();
                int updatedPrimaryRow = RecordPanel.getModel(this.owner).sortAndIndexOf(isAscending, primarySelectedRow, modelColumn);
                if (updatedPrimaryRow >= 0) {
                    RecordPanel.setSyncEnabled(this.owner, false);
                    RecordPanel.getTable(this.owner).setRowSelectionInterval(updatedPrimaryRow,
                            updatedPrimaryRow);
                    RecordPanel.setSyncEnabled(this.owner, true);
                }
                RecordPanel.getUnsortItem(this.owner).setEnabled(true);
            }
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ LocationListHeaderClickListener(RecordPanel recordPanel, LocationListAccess access) {
        this(recordPanel);
    }
}
