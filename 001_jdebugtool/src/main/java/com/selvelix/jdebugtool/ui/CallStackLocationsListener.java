package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CallStackLocationsListener implements ActionListener {
   final ContextMenu owner;

   private CallStackLocationsListener(ContextMenu owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         this.owner.execute();
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   CallStackLocationsListener(ContextMenu owner, CallStackPanelAccess token) {
      this(owner);
   }
}
