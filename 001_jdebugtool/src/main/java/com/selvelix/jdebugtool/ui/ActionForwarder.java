package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {
  ActionForwarder(TabbedWindow mainWindow, ModelMarker marker) {
    this(mainWindow);
  }
  
  private ActionForwarder(TabbedWindow mainWindow) {
    super();
    owner = mainWindow;
  }
  
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      owner.closeAllTabs();
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  final TabbedWindow owner;
}
