package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class FindNextResetCloseListener implements ActionListener {

   final ComboHost owner;

   private FindNextResetCloseListener(final ComboHost host) {
      super();
      
      this.owner = host;
   }

   public final void actionPerformed(final ActionEvent event) {
      try {
         final JButton button = (JButton) event.getSource();

         if (button == ComboHost.getNextButton(this.owner)) {
            ComboHost.goNext(this.owner);
         } else if (button == ComboHost.getResetButton(this.owner)) {
            ComboHost.reset(this.owner);
         } else if (button == ComboHost.getCloseButton(this.owner)) {
            ComboHost.handleAction(this.owner);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   FindNextResetCloseListener(final ComboHost host, final Marker arg) {
      this(host);
   }
}
