package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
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
      int viewColumn = ColumnTableView.getTable(this.owner).getColumnModel()
          .getColumnIndexAtX(event.getX());
      int modelColumn = ColumnTableView.getTable(this.owner).convertColumnIndexToModel(viewColumn);
      if (event.getClickCount() == 1 && modelColumn >= 0) {

        boolean ascending = (event.getModifiers() & InputEvent.SHIFT_MASK) == 0;
        int selectedRow = ColumnTableView.getTable(this.owner).getSelectedRow();
        int resultRow = ColumnTableView.getTableModel(this.owner).sortRows(ascending, selectedRow,
            modelColumn);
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
