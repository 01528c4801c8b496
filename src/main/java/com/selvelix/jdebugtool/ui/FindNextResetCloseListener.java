package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class FindNextResetCloseListener implements ActionListener {

   final FindDialog owner;

   private FindNextResetCloseListener(final FindDialog host) {
      super();
      
      this.owner = host;
   }

   public final void actionPerformed(final ActionEvent event) {
      try {
         final JButton button = (JButton) event.getSource();

         if (button == FindDialog.getNextButton(this.owner)) {
            FindDialog.goNext(this.owner);
         } else if (button == FindDialog.getResetButton(this.owner)) {
            FindDialog.reset(this.owner);
         } else if (button == FindDialog.getCloseButton(this.owner)) {
            FindDialog.handleAction(this.owner);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   FindNextResetCloseListener(final FindDialog host, final Marker arg) {
      this(host);
   }
}
