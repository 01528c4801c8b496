package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.TableColumnModel;

final class SortColumnMouseListener extends MouseAdapter {
    final CellStyleSource owner;

    @Override
    public final void mouseClicked(MouseEvent me) {
        try {
            TableColumnModel colModel = CellStyleSource.getTable(owner).getColumnModel();
            int index = colModel.getColumnIndexAtX(me.getX());
            int modelIndex = CellStyleSource.getTable(owner).convertColumnIndexToModel(index);
            if (me.getClickCount() == 1 && modelIndex >= 0) {
                boolean ascending = (me.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                int selectedRow = CellStyleSource.getTable(owner).getSelectedRow();
                int newSelectedRow = CellStyleSource.getModel(owner).sortRows(ascending, selectedRow, modelIndex);
                if (newSelectedRow>=0) {
                    CellStyleSource.getTable(owner).setRowSelectionInterval(newSelectedRow, newSelectedRow);
                }
                CellStyleSource.getIndicator(owner).setEnabled(true);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private SortColumnMouseListener(CellStyleSource cellStyleSource) {
        super();
        this.owner = cellStyleSource;
    }

    SortColumnMouseListener(CellStyleSource cellStyleSource,PlaceholderOne nullCheck) {
        this(cellStyleSource);
    }
}
