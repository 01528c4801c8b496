package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorActionListener implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      ButtonPanel2.handleAction(owner);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  InspectorActionListener(ButtonPanel2 actionHandler, InspectorListenerTag columnSpecBase) {
    this(actionHandler);
  }
  
  private InspectorActionListener(ButtonPanel2 actionHandler) {
    super();
    this.owner = actionHandler;
  }
  
   final ButtonPanel2 owner;
}
