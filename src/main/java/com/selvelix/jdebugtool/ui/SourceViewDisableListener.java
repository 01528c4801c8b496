package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourceViewDisableListener implements ActionListener {
  final SourceViewPanel owner;

  SourceViewDisableListener(SourceViewPanel owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      SourceViewPanel.getTarget(owner).setActive(false);
    } catch( Throwable t ) {
      ErrorReporter.report(t);
    }
  }
}
