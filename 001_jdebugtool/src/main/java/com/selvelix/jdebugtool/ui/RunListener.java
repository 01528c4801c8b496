package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunListener implements ActionListener {
   final ContextMenu owner;

   private RunListener(ContextMenu owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         this.owner.execute();
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   RunListener(ContextMenu owner, SyntheticMarkerA token) {
      this(owner);
   }
}
