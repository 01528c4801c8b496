package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

final class ColumnClickListener2 extends MouseAdapter {
    final LogView owner;

    ColumnClickListener2(LogView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            TableColumnModel columnModel = LogView.getTable(owner).getColumnModel();
            int viewColumn = columnModel.getColumnIndexAtX(event.getX());
            int modelColumn = LogView.getTable(owner).convertColumnIndexToModel(viewColumn);
            if (event.getClickCount() == 1 && modelColumn >= 0) {
                int modifiers;
                modifiers = event.getModifiers();
                boolean noShift = (modifiers & MouseEvent.SHIFT_MASK) == 0;
                int selectedRow = LogView.getTable(owner).getSelectedRow();
                int foundRow = LogView.getRowSelector(owner).findRow(noShift, selectedRow, modelColumn);
                if (foundRow >= 0) {
                    LogView.getTable(owner).setRowSelectionInterval(foundRow, foundRow);
                }
                LogView.getSelectButton(owner).setEnabled(true);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
