package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class SourceRefreshButtonListener implements ActionListener {
   final RefreshPanel owner;

   private SourceRefreshButtonListener(RefreshPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == RefreshPanel.getActionButton(this.owner)) {
            RefreshPanel.getTarget(this.owner).refresh();
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   SourceRefreshButtonListener(RefreshPanel owner, SourceRefreshTag token) {
      this(owner);
   }
}
