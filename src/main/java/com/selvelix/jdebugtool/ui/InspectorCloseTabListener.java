package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorCloseTabListener implements ActionListener {
   final TabbedWindow owner;

   private InspectorCloseTabListener(TabbedWindow owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         this.owner.closeCurrentTab();
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   InspectorCloseTabListener(TabbedWindow owner, TabbedWindowAccess token) {
      this(owner);
   }
}
