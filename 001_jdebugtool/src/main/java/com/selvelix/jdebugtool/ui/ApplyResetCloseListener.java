package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ApplyResetCloseListener implements ActionListener {

   final ApplyResetClosePanel owner;

   private ApplyResetCloseListener(final ApplyResetClosePanel host) {
      super();
      
      this.owner = host;
   }

   public final void actionPerformed(final ActionEvent event) {
      try {
         final JButton button = (JButton) event.getSource();

         if (button == ApplyResetClosePanel.getApplyButton(this.owner)) {
            ApplyResetClosePanel.apply(this.owner);
         } else if (button == ApplyResetClosePanel.getResetButton(this.owner)) {
            ApplyResetClosePanel.reset(this.owner);
         } else if (button == ApplyResetClosePanel.getCloseButton(this.owner)) {
            ApplyResetClosePanel.close(this.owner);
         }
      } catch (final Throwable t) {
         ErrorReporter.report(t);
      }

      return;
   }

   ApplyResetCloseListener(final ApplyResetClosePanel host, final Marker arg) {
      this(host);
   }
}
