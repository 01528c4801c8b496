package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ControlActionListener implements ActionListener {
   final ToggleHost owner;

   private ControlActionListener(ToggleHost owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      try {
         this.owner.refresh(true);
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ControlActionListener(ToggleHost owner, SyntheticMarkerB token) {
      this(owner);
   }
}
