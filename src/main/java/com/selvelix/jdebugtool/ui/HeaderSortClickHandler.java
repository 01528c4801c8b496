/*
 * Does the same header-click sort as ColumnSortClickHandler, but for an ArrayPagePanel, reached
 * through its static accessors. A single click on a real column sorts ascending, or descending
 * with Shift held. The row selected before the sort is reselected where it lands, and the refresh
 * button is then enabled. Errors go to ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HeaderSortClickHandler extends MouseAdapter {

  final ArrayPagePanel owner;

  private HeaderSortClickHandler(ArrayPagePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void mouseClicked(MouseEvent event) {

    try {
      int viewColumn = ArrayPagePanel.getTable(this.owner).getColumnModel()
          .getColumnIndexAtX(event.getX());
      int modelColumn = ArrayPagePanel.getTable(this.owner).convertColumnIndexToModel(viewColumn);
      // A click outside all columns yields -1 from both lookups, so only single clicks on a column
      // sort.
      if (event.getClickCount() == 1 && modelColumn >= 0) {

        boolean ascending = (event.getModifiers() & InputEvent.SHIFT_MASK) == 0;
        int selectedRow = ArrayPagePanel.getTable(this.owner).getSelectedRow();
        int resultRow = ArrayPagePanel.getTableModel(this.owner).sortRows(ascending, selectedRow,
            modelColumn);
        if (resultRow >= 0) {
          ArrayPagePanel.getTable(this.owner).setRowSelectionInterval(resultRow, resultRow);
        }

        ArrayPagePanel.getRefreshButton(this.owner).setEnabled(true);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  HeaderSortClickHandler(ArrayPagePanel owner, EmptyMarker tag) {
    this(owner);
  }
}
