package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener {
  @Override
  public void actionPerformed(ActionEvent actionEvent) {
    try {
      ButtonPanel.handleClick(owner);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  DelegatingActionListener(ButtonPanel buttonPanel, EmptyMarker accessToken) {
    this(buttonPanel);
  }
  
  private DelegatingActionListener(ButtonPanel buttonPanel) {
    super();
    this.owner = buttonPanel;
  }
  
   final ButtonPanel owner;
}
