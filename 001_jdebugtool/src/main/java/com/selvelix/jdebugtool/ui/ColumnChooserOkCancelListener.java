package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ColumnChooserOkCancelListener implements ActionListener {
   final ConfirmationDialog owner;

   private ColumnChooserOkCancelListener(ConfirmationDialog owner) {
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

   ColumnChooserOkCancelListener(ConfirmationDialog owner, ColumnChooserTag token) {
      this(owner);
   }
}
