/*
 * Sorts a DataTablePanel's rows on a single header click. The click's x position picks a view
 * column, which is mapped to a model column before the model sorts. The row selected before the
 * sort is reselected at its new index, and the sort toggle is then enabled. A click with Shift
 * held sorts descending, and any thrown error goes to ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ColumnSortClickHandler extends MouseAdapter {

  final DataTablePanel owner;

  private ColumnSortClickHandler(DataTablePanel owner) {
    this.owner = owner;
  }

  @Override
  public final void mouseClicked(MouseEvent e) {

    try {
      int viewColumn = this.owner.getTable().getColumnModel()
          .getColumnIndexAtX(e.getX());
      int modelColumn = this.owner.getTable().convertColumnIndexToModel(viewColumn);
      // A click past the last column gives view index -1, and convertColumnIndexToModel passes a
      // negative index through unchanged, so the check skips such clicks and double clicks.
      if (e.getClickCount() == 1 && modelColumn >= 0) {

        boolean ascending = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;
        int selectedRow = this.owner.getTable().getSelectedRow();
        int resultIndex = DataTablePanel.getModel(this.owner).sortRows(ascending, selectedRow,
            modelColumn);
        if (resultIndex >= 0) {
          this.owner.getTable().setRowSelectionInterval(resultIndex, resultIndex);
        }

        this.owner.getSortToggle().setEnabled(true);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  /**
   * Package-visible entry that only delegates to the private constructor; the EmptyMarker argument
   * is not used.
   */
  ColumnSortClickHandler(DataTablePanel owner, EmptyMarker tag) {
    this(owner);
  }
}
