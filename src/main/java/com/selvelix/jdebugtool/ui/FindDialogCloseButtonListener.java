package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class FindDialogCloseButtonListener implements ActionListener {
   final FindDialog owner;

   private FindDialogCloseButtonListener(FindDialog owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == FindDialog.getCloseButton(this.owner)) {
            FindDialog.handleAction(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   FindDialogCloseButtonListener(FindDialog owner, Marker unused) {
      this(owner);
   }
}
