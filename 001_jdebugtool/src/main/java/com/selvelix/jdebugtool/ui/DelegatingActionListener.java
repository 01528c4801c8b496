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
  
  DelegatingActionListener(ComboHost findDialog, EmptyMarker accessToken) {
    this(findDialog);
  }
  
  private DelegatingActionListener(ComboHost findDialog) {
    super();
    this.owner = findDialog;
  }
  
   final ComboHost owner;
}
