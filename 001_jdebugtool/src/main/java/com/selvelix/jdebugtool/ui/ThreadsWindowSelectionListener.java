package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ThreadsWindowSelectionListener implements ListSelectionListener {
   final ColumnSettings owner;

   private ThreadsWindowSelectionListener(ColumnSettings owner) {
      this.owner = owner;
   }

   public final void valueChanged(ListSelectionEvent event) {
      try {
         if(!event.getValueIsAdjusting()) {
            int selectedRow = ColumnSettings.getTable(this.owner).getSelectedRow();
            ColumnSettings.setSelected(this.owner, ColumnSettings.getModel(this.owner).rowAt(selectedRow));
            ColumnSettings.update(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ThreadsWindowSelectionListener(ColumnSettings owner, ThreadsWindowTag token) {
      this(owner);
   }
}
