package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ColumnSortClickHandler extends MouseAdapter {

  final ResultTable2 owner;

  private ColumnSortClickHandler(ResultTable2 owner) {
    this.owner = owner;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {

    try {
      int colIndex = ResultTable2.getTable(this.owner).getColumnModel()
          .getColumnIndexAtX(e.getX());
      int viewIndex = ResultTable2.getTable(this.owner).convertColumnIndexToModel(colIndex);
      if (e.getClickCount() == 1 && viewIndex >= 0) {

        int modifiers = e.getModifiers();
        boolean shiftDown = (modifiers & 1) == 0;
        int selectedRow = ResultTable2.getTable(this.owner).getSelectedRow();
        int resultIndex = ResultTable2.getTableModel(this.owner).sortRows(shiftDown, selectedRow,
            viewIndex);
        if (resultIndex >= 0) {
          ResultTable2.getTable(this.owner).setRowSelectionInterval(resultIndex, resultIndex);
        }

        ResultTable2.getSortControl(this.owner).setEnabled(true);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  ColumnSortClickHandler(ResultTable2 owner, EmptyMarker tag) {
    this(owner);
  }
}
