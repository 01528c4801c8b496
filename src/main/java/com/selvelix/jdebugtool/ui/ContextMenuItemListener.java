package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ContextMenuItemListener implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      JMenuItem menuItem = (JMenuItem) actionEvent.getSource();
      if (menuItem == CallStackPanel.getPopFramesItem(owner)) {
        owner.onItemSelected();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  ContextMenuItemListener(CallStackPanel panel, CallStackPanelAccess syntheticMarker) {
    this(panel);
  }
  
  private ContextMenuItemListener(CallStackPanel panel) {
    super();
    this.owner = panel;
  }
  
   final CallStackPanel owner;
}
