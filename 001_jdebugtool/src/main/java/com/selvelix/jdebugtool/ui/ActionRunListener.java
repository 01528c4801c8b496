package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRunListener implements ActionListener {
   final HelpSession owner;

   private ActionRunListener(HelpSession owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         HelpSession.reload(this.owner);
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ActionRunListener(HelpSession owner, EmptyMarkerB token) {
      this(owner);
   }
}
