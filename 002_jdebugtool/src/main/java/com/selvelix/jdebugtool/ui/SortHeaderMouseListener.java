package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SortHeaderMouseListener extends MouseAdapter {

    private SortHeaderMouseListener(SortableTable table) {
        owner = table;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        try {
            int viewColumn = SortableTable.getTable(owner).getColumnModel().getColumnIndexAtX(event.getX());
            int modelColumn = SortableTable.getTable(owner).convertColumnIndexToModel(viewColumn);
            if(event.getClickCount() == 1 && modelColumn >= 0) {
                // bit 1 is the shift modifier
                int shiftDown = event.getModifiers() & 1;
                int selectedRow = SortableTable.getTable(owner).getSelectedRow();
                int newRow;
                if((newRow = SortableTable.getSorter(owner).sortByColumn(shiftDown == 0, selectedRow, modelColumn)) >= 0) {
                    SortableTable.getTable(owner).setRowSelectionInterval(newRow, newRow);
                }
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }

    SortHeaderMouseListener(SortableTable table, ControlStub stub) {
        this(table);
    }
    
    final SortableTable owner;
    
}
