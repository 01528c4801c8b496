package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseAllTabsListener implements ActionListener {
  CloseAllTabsListener(TabbedWindow mainWindow, TabbedWindowAccess marker) {
    this(mainWindow);
  }
  
  private CloseAllTabsListener(TabbedWindow mainWindow) {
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
