package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ColumnSortListener extends MouseAdapter {
    final ColumnSettings owner;

    private ColumnSortListener(ColumnSettings owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int viewColumn = ColumnSettings.getTable(this.owner).getColumnModel().getColumnIndexAtX(event.getX());
            int index = ColumnSettings.getTable(this.owner).convertColumnIndexToModel(viewColumn);
            if (event.getClickCount() == 1 && index >= 0) {
                // the flag is true unless Shift is held
                index = ColumnSettings.getSorter(this.owner).sort(0 == (event.getModifiers() & InputEvent.SHIFT_MASK), ColumnSettings.getRowData(this.owner), index);
                if (index >= 0) {
                    ColumnSettings.getTable(this.owner).setRowSelectionInterval(index, index);
                }

                ColumnSettings.getResetButton(this.owner).setEnabled(true);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    ColumnSortListener(ColumnSettings owner, PlaceholderHolderA marker) {
        this(owner);
    }
}
