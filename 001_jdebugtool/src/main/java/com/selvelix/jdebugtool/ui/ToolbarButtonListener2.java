package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ToolbarButtonListener2 implements ActionListener {
   final Toolbar owner;

   private ToolbarButtonListener2(Toolbar owner) {
      this.owner = owner;
   }

   public final void actionPerformed(ActionEvent event) {
      try {
         JButton source = (JButton)event.getSource();
         if(source == Toolbar.getActionButton(this.owner)) {
            Toolbar.getTool(this.owner).refresh();
         }
      } catch (Throwable e) {
         ErrorReporter.report(e);
      }

   }

   ToolbarButtonListener2(Toolbar owner, EmptyMarkerD token) {
      this(owner);
   }
}
