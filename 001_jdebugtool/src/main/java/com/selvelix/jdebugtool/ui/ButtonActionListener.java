package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener implements ActionListener {

   final ButtonPanel2 owner;

   private ButtonActionListener(final ButtonPanel2 host) {
      super();
      
      this.owner = host;
   }

   public final void actionPerformed(final ActionEvent event) {
      try {
         final JButton button = (JButton) event.getSource();

         if (button == ButtonPanel2.getApplyButton(this.owner)) {
            ButtonPanel2.apply(this.owner);
         } else if (button == ButtonPanel2.getResetButton(this.owner)) {
            ButtonPanel2.reset(this.owner);
         } else if (button == ButtonPanel2.getCloseButton(this.owner)) {
            ButtonPanel2.close(this.owner);
         }
      } catch (final Throwable t) {
         ErrorLog.report(t);
      }

      return;
   }

   ButtonActionListener(final ButtonPanel2 host, final Marker arg) {
      this(host);
   }
}
