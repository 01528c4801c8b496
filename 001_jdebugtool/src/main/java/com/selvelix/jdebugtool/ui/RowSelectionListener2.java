package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener2 implements ListSelectionListener {
   final ColumnTooltipTable owner;

   private RowSelectionListener2(ColumnTooltipTable owner) {
      this.owner = owner;
   }

   public final void valueChanged(ListSelectionEvent event) {
      try {
         if(!event.getValueIsAdjusting()) {
            int selectedRow = ColumnTooltipTable.getTable(this.owner).getSelectedRow();
            ColumnTooltipTable.setSelectedRecord(this.owner, ColumnTooltipTable.getRecords(this.owner).getRecord(selectedRow));
            ColumnTooltipTable.updateView(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   RowSelectionListener2(ColumnTooltipTable owner, EmptyMarkerA token) {
      this(owner);
   }
}
