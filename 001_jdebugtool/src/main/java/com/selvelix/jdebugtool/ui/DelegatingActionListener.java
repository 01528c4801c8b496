package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener {
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    try {
      ComboHost.handleAction(owner);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  DelegatingActionListener(ComboHost buttonPanel, EmptyMarker accessToken) {
    this(buttonPanel);
  }
  
  private DelegatingActionListener(ComboHost buttonPanel) {
    super();
    this.owner = buttonPanel;
  }
  
   final ComboHost owner;
}
