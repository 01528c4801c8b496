package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener implements ActionListener {
   final Controller owner;

   private ControlActionListener(Controller owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      try {
         Controller.refresh(this.owner);
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ControlActionListener(Controller owner, SyntheticMarkerB token) {
      this(owner);
   }
}
