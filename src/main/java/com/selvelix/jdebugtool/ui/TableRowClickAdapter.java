/*
 * On a single click, maps the click's x position to a model column and has the panel's model sort
 * its rows by it, descending when Shift is held. The row index the model returns is reselected,
 * and the panel's original-order item is enabled. Failures go to ErrorReporter.
 */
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
         // Outside any column this yields -1, which convertColumnIndexToModel passes through, so
         // the check below rejects it.
         final int col = this.owner.getTable().getColumnModel().getColumnIndexAtX(event.getX());

         final int modelCol = this.owner.getTable().convertColumnIndexToModel(col);

         if ((event.getClickCount() == 1) && (modelCol >= 0)) {
            final int modifiers = event.getModifiers();
            final boolean ascending = ((modifiers & InputEvent.SHIFT_MASK) == 0);

            final int currRow = this.owner.getTable().getSelectedRow();

            // The current selection, -1 when none, goes in; a negative result leaves the selection
            // as it is.
            final int nextRow = DataTablePanel.getModel(this.owner).sortRows(ascending, currRow, modelCol);

            if (nextRow >= 0) {
               this.owner.getTable().setRowSelectionInterval(nextRow, nextRow);
            }

            DataTablePanel.getOriginalOrderItem(this.owner).setEnabled(true);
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
