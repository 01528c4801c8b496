package com.selvelix.jdebugtool.ui;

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
      int colIndex = this.owner.getTable().getColumnModel()
          .getColumnIndexAtX(e.getX());
      int viewIndex = this.owner.getTable().convertColumnIndexToModel(colIndex);
      if (e.getClickCount() == 1 && viewIndex >= 0) {

        int modifiers = e.getModifiers();
        boolean shiftDown = (modifiers & 1) == 0;
        int selectedRow = this.owner.getTable().getSelectedRow();
        int resultIndex = DataTablePanel.getModel(this.owner).sortRows(shiftDown, selectedRow,
            viewIndex);
        if (resultIndex >= 0) {
          this.owner.getTable().setRowSelectionInterval(resultIndex, resultIndex);
        }

        this.owner.getSortToggle().setEnabled(true);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }

  ColumnSortClickHandler(DataTablePanel owner, EmptyMarker tag) {
    this(owner);
  }
}
