package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ThreadsWindowSelectionListener implements ListSelectionListener {
   final ThreadsWindow owner;

   private ThreadsWindowSelectionListener(ThreadsWindow owner) {
      this.owner = owner;
   }

   public final void valueChanged(ListSelectionEvent event) {
      try {
         if(!event.getValueIsAdjusting()) {
            int selectedRow = ThreadsWindow.getTable(this.owner).getSelectedRow();
            ThreadsWindow.setSelected(this.owner, ThreadsWindow.getModel(this.owner).rowAt(selectedRow));
            ThreadsWindow.update(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ThreadsWindowSelectionListener(ThreadsWindow owner, ThreadsWindowTag token) {
      this(owner);
   }
}
