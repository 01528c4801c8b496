package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorActionListener implements ActionListener {
  @Override
  public final void actionPerformed(ActionEvent actionEvent) {
    try {
      ObjectInspectorPanel.handleAction(owner);
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
  
  InspectorActionListener(ObjectInspectorPanel actionHandler, InspectorListenerTag columnSpecBase) {
    this(actionHandler);
  }
  
  private InspectorActionListener(ObjectInspectorPanel actionHandler) {
    super();
    this.owner = actionHandler;
  }
  
   final ObjectInspectorPanel owner;
}
