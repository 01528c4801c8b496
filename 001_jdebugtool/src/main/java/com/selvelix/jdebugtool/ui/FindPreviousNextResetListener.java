package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class FindPreviousNextResetListener implements ActionListener {
   final ComboHost owner;

   private FindPreviousNextResetListener(ComboHost owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == ComboHost.getPrevButton(this.owner)) {
            ComboHost.goPrevious(this.owner);
         } else if(source == ComboHost.getNextButton(this.owner)) {
            ComboHost.goNext(this.owner);
         } else if(source == ComboHost.getResetButton(this.owner)) {
            ComboHost.reset(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   FindPreviousNextResetListener(ComboHost owner, EmptyMarker token) {
      this(owner);
   }
}
