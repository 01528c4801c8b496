package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener5 implements ActionListener {
   final ComboHost owner;

   private ButtonActionListener5(ComboHost owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == ComboHost.getCloseButton(this.owner)) {
            ComboHost.handleAction(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ButtonActionListener5(ComboHost owner, Marker unused) {
      this(owner);
   }
}
