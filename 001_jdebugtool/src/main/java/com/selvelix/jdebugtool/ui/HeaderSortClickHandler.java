package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HeaderSortClickHandler extends MouseAdapter {

  final ColumnTableView owner;

  private HeaderSortClickHandler(ColumnTableView owner) {
    this.owner = owner;
  }

  @Override
  public final void mouseClicked(MouseEvent event) {

    try {
      int viewCol = ColumnTableView.getTable(this.owner).getColumnModel()
          .getColumnIndexAtX(event.getX());
      int colIndex = ColumnTableView.getTable(this.owner).convertColumnIndexToModel(viewCol);
      if (event.getClickCount() == 1 && colIndex >= 0) {

        int modifiers = event.getModifiers();
        boolean shiftDown = (modifiers & 1) == 0;
        int selectedRow = ColumnTableView.getTable(this.owner).getSelectedRow();
        int resultRow = ColumnTableView.getTableModel(this.owner).sortRows(shiftDown, selectedRow,
            colIndex);
        if (resultRow >= 0) {
          ColumnTableView.getTable(this.owner).setRowSelectionInterval(resultRow, resultRow);
        }

        ColumnTableView.getSortControl(this.owner).setEnabled(true);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  HeaderSortClickHandler(ColumnTableView owner, EmptyMarker tag) {
    this(owner);
  }
}
