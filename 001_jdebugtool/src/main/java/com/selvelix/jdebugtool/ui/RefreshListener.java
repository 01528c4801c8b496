package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshListener implements ActionListener {
   final TabbedWindow owner;

   private RefreshListener(TabbedWindow owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         this.owner.closeCurrentTab();
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   RefreshListener(TabbedWindow owner, ModelMarker token) {
      this(owner);
   }
}
