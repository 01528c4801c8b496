package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener5 implements ActionListener {
   final ButtonPanel owner;

   private ButtonActionListener5(ButtonPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == ButtonPanel.getActionButton(this.owner)) {
            ButtonPanel.performAction(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ButtonActionListener5(ButtonPanel owner, Marker unused) {
      this(owner);
   }
}
