package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorRefreshListener implements ActionListener {
  final ButtonPanel2 owner;

  InspectorRefreshListener(ButtonPanel2 owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      ButtonPanel2.refresh(owner);
    } catch( Throwable t ) {
      ErrorReporter.report(t);
    }
  }
}
