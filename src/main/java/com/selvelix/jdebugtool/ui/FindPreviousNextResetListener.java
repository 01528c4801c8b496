package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class FindPreviousNextResetListener implements ActionListener {
   final FindDialog owner;

   private FindPreviousNextResetListener(FindDialog owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == FindDialog.getPrevButton(this.owner)) {
            FindDialog.goPrevious(this.owner);
         } else if(source == FindDialog.getNextButton(this.owner)) {
            FindDialog.goNext(this.owner);
         } else if(source == FindDialog.getResetButton(this.owner)) {
            FindDialog.reset(this.owner);
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   FindPreviousNextResetListener(FindDialog owner, EmptyMarker token) {
      this(owner);
   }
}
