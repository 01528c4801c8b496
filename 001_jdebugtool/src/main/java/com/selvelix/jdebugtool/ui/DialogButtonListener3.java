package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogButtonListener3 implements ActionListener {
   final DialogPanel owner;

   private DialogButtonListener3(DialogPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == DialogPanel.getConfirmButton(this.owner)) {
            DialogPanel.setConfirmed(this.owner, true);
            this.owner.close();
         } else if(source == DialogPanel.getCloseButton(this.owner)) {
            this.owner.close();
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   DialogButtonListener3(DialogPanel owner, EmptyMarkerC token) {
      this(owner);
   }
}
