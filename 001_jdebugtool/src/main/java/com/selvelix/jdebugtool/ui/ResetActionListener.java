package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetActionListener implements ActionListener {
  final DebugTarget owner;

  ResetActionListener(DebugTarget owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      DebugTarget.getState(owner).setActive(false);
    } catch( Throwable t ) {
      ErrorLog.report(t);
    }
  }
}
