package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HelpWindowReloadListener implements ActionListener {
   final HelpSession owner;

   private HelpWindowReloadListener(HelpSession owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         HelpSession.reload(this.owner);
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   HelpWindowReloadListener(HelpSession owner, HelpWindowTag token) {
      this(owner);
   }
}
