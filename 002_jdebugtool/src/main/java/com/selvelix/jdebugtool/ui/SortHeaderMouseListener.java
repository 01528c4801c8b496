package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SortHeaderMouseListener extends MouseAdapter {

    private SortHeaderMouseListener(ColumnTableView table) {
        owner = table;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int viewColumn = ColumnTableView.getTable(owner).getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = ColumnTableView.getTable(owner).convertColumnIndexToModel(viewColumn);
            if(event.getClickCount() == 1 && modelColumn >= 0) {
                int shiftDown = event.getModifiers() & InputEvent.SHIFT_MASK;
                int selectedRow = ColumnTableView.getTable(owner).getSelectedRow();
                int newRow;
                if((newRow = ColumnTableView.getTableModel(owner).sortRows(shiftDown == 0, selectedRow, modelColumn)) >= 0) {
                    ColumnTableView.getTable(owner).setRowSelectionInterval(newRow, newRow);
                }
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }

    SortHeaderMouseListener(ColumnTableView table, ControlStub stub) {
        this(table);
    }
    
    final ColumnTableView owner;
    
}
