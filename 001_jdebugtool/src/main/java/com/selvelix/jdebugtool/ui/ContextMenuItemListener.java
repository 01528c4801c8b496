package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ContextMenuItemListener implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      JMenuItem menuItem = (JMenuItem) actionEvent.getSource();
      if (menuItem == ContextMenu.getPopFramesItem(owner)) {
        owner.onItemSelected();
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  ContextMenuItemListener(ContextMenu contextMenu, CallStackPanelAccess syntheticMarker) {
    this(contextMenu);
  }
  
  private ContextMenuItemListener(ContextMenu contextMenu) {
    super();
    this.owner = contextMenu;
  }
  
   final ContextMenu owner;
}
