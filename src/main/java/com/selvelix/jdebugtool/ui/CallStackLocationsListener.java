package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CallStackLocationsListener implements ActionListener {
   final CallStackPanel owner;

   private CallStackLocationsListener(CallStackPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         this.owner.execute();
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   CallStackLocationsListener(CallStackPanel owner, CallStackPanelAccess token) {
      this(owner);
   }
}
