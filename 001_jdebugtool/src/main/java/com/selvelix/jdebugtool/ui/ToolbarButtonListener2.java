package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ToolbarButtonListener2 implements ActionListener {
   final ToolbarPanel owner;

   private ToolbarButtonListener2(ToolbarPanel owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == ToolbarPanel.getActionButton(this.owner)) {
            ToolbarPanel.getTarget(this.owner).trigger();
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ToolbarButtonListener2(ToolbarPanel owner, EmptyMarkerD token) {
      this(owner);
   }
}
