package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener4 implements ActionListener {
   final ButtonPanel owner;

   private ButtonActionListener4(ButtonPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == ButtonPanel.getOkButton(this.owner)) {
            ButtonPanel.ok(this.owner);
         } else if(source == ButtonPanel.getCancelButton(this.owner)) {
            ButtonPanel.cancel(this.owner);
         } else if(source == ButtonPanel.getApplyButton(this.owner)) {
            ButtonPanel.apply(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ButtonActionListener4(ButtonPanel owner, EmptyMarker token) {
      this(owner);
   }
}
