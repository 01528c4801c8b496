package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableRowClickAdapter extends MouseAdapter {

   final DataTablePanel owner;

   private TableRowClickAdapter(final DataTablePanel host) {
      super();

      this.owner = host;
   }

   @Override
   public final void mouseClicked(final MouseEvent event) {
      try {
         final int col = DataTablePanel.getTable(this.owner).getColumnModel().getColumnIndexAtX(event.getX());

         final int modelCol = DataTablePanel.getTable(this.owner).convertColumnIndexToModel(col);

         if ((event.getClickCount() == 1) && (modelCol >= 0)) {
            final int modifiers = event.getModifiers();
            final boolean isVacantSelect = ((modifiers & InputEvent.SHIFT_MASK) == 0);

            final int currRow = DataTablePanel.getTable(this.owner).getSelectedRow();

            final int nextRow = DataTablePanel.getModel(this.owner).columnClicked(isVacantSelect, currRow, modelCol);

            if (nextRow >= 0) {
               DataTablePanel.getTable(this.owner).setRowSelectionInterval(nextRow, nextRow);
            }

            DataTablePanel.getActionButton(this.owner).setEnabled(true);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   TableRowClickAdapter(final DataTablePanel host, final EmptyMarker arg) {
      this(host);
   }
}
