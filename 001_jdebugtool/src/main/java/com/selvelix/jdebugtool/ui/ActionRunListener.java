package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionRunListener implements ActionListener {
   final ActionController owner;

   private ActionRunListener(ActionController owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         ActionController.execute(this.owner);
      } catch (Throwable e) {
         ErrorLog.log(e);
      }

   }

   ActionRunListener(ActionController owner, EmptyMarkerB token) {
      this(owner);
   }
}
