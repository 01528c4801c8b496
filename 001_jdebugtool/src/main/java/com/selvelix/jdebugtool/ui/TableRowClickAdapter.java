package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TableRowClickAdapter extends MouseAdapter {

   final ColumnModel owner;

   private TableRowClickAdapter(final ColumnModel host) {
      super();

      this.owner = host;
   }

   @Override
   public final void mouseClicked(final MouseEvent event) {
      try {
         final int col = ColumnModel.getTable(this.owner).getColumnModel().getColumnIndexAtX(event.getX());

         final int modelCol = ColumnModel.getTable(this.owner).convertColumnIndexToModel(col);

         if ((event.getClickCount() == 1) && (modelCol >= 0)) {
            final int modifiers = event.getModifiers();
            final boolean isVacantSelect = ((modifiers & InputEvent.SHIFT_MASK) == 0);

            final int currRow = ColumnModel.getTable(this.owner).getSelectedRow();

            final int nextRow = ColumnModel.getModel(this.owner).columnClicked(isVacantSelect, currRow, modelCol);

            if (nextRow >= 0) {
               ColumnModel.getTable(this.owner).setRowSelectionInterval(nextRow, nextRow);
            }

            ColumnModel.getActionButton(this.owner).setEnabled(true);
         }
      } catch (final Throwable t) {
         ErrorLog.report(t);
      }

      return;
   }

   TableRowClickAdapter(final ColumnModel host, final ConstructorTokenB arg) {
      this(host);
   }
}
