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
  
  InspectorActionListener(ObjectInspectorPanel panel, InspectorListenerTag tag) {
    this(panel);
  }
  
  private InspectorActionListener(ObjectInspectorPanel panel) {
    super();
    this.owner = panel;
  }
  
   final ObjectInspectorPanel owner;
}
