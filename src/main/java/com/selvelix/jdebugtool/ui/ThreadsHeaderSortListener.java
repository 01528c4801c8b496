package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ThreadsHeaderSortListener extends MouseAdapter {
    final ThreadsWindow owner;

    private ThreadsHeaderSortListener(ThreadsWindow owner) {
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int viewColumn = ThreadsWindow.getTable(this.owner).getColumnModel().getColumnIndexAtX(event.getX());
            int index = ThreadsWindow.getTable(this.owner).convertColumnIndexToModel(viewColumn);
            if (event.getClickCount() == 1 && index >= 0) {
                // the flag is true unless Shift is held
                index = ThreadsWindow.getSorter(this.owner).sort(0 == (event.getModifiers() & InputEvent.SHIFT_MASK), ThreadsWindow.getSelectedRowIndex(this.owner), index);
                if (index >= 0) {
                    ThreadsWindow.getTable(this.owner).setRowSelectionInterval(index, index);
                }

                ThreadsWindow.getResetButton(this.owner).setEnabled(true);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    ThreadsHeaderSortListener(ThreadsWindow owner, ThreadsTableAccess marker) {
        this(owner);
    }
}
