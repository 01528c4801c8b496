package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogButtonListener3 implements ActionListener {
   final ConfirmationDialog owner;

   private DialogButtonListener3(ConfirmationDialog owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == ConfirmationDialog.getOkButton(this.owner)) {
            ConfirmationDialog.setConfirmed(this.owner, true);
            this.owner.close();
         } else if(source == ConfirmationDialog.getCancelButton(this.owner)) {
            this.owner.close();
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   DialogButtonListener3(ConfirmationDialog owner, EmptyMarkerC token) {
      this(owner);
   }
}
