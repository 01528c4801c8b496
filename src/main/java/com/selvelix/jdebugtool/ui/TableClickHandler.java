/*
 * Mouse listener attached through a ThreadsPanel. A single click on a table column header area
 * sorts the panel's model by that column, reselects the previously selected row at its new
 * position, and enables the apply button.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * 负责处理表格上的单击排序。
 * <p>单击某列时让模型按该列排序，是否按住 Shift 一并传给模型；排序后恢复原选中行。
 */
final class TableClickHandler extends MouseAdapter {
    TableClickHandler(final ThreadsPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void mouseClicked(final MouseEvent me) {
        try {
            // The x position gives a view column, which is then converted to a model index, so
            // sorting still targets the right data after columns are reordered; a click outside
            // every column yields -1 and is ignored by the check below.
            final int index = owner.getTable().getColumnModel()
                    .getColumnIndexAtX(me.getX());
            final int column = owner.getTable()
                    .convertColumnIndexToModel(index);

            if ((me.getClickCount() == 1) && (column >= 0)) {
                // The first sortRows argument is true only when Shift was not held during the
                // click.
                final int shift = (me.getModifiers() & InputEvent.SHIFT_MASK);
                final int selectedRow = owner.getTable().getSelectedRow();
                // 让模型按当前列排序并返回原选中行的新视图位置，方便保持选中状态。
                final int selected = owner.getModel().sortRows(shift == 0,
                        selectedRow, column);

                // A negative result means there is no row to reselect. Otherwise the selection
                // guard is set false around the programmatic reselection and set back to true
                // afterwards.
                if (selected >= 0) {
                    owner.setSelectionGuard(false);
                    owner.getTable().setRowSelectionInterval(selected,
                            selected);
                    owner.setSelectionGuard(true);
                }

                // The apply button is enabled after every sorting click, whether or not a row was
                // reselected.
                owner.getApplyButton().setEnabled(true);
            }
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    private final ThreadsPanel owner;
}
