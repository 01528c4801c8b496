package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorRefreshListener implements ActionListener {
  final ObjectInspectorPanel owner;

  InspectorRefreshListener(ObjectInspectorPanel owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      ObjectInspectorPanel.refresh(owner);
    } catch( Throwable t ) {
      ErrorReporter.report(t);
    }
  }
}
