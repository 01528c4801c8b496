package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickListener extends MouseAdapter {
   final ButtonPanel2 owner;

   private DoubleClickListener(ButtonPanel2 owner) {
      this.owner = owner;
   }

   public final void mouseClicked(MouseEvent event) {
      try {
         if(event.getClickCount() == 2) {
            ButtonPanel2.onDoubleClick(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   DoubleClickListener(ButtonPanel2 owner, ViewStub unused) {
      this(owner);
   }
}
