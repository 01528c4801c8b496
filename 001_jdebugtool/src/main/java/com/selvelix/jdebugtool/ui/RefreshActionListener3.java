package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener3 implements ActionListener {
  final ActionHandler owner;

  RefreshActionListener3(ActionHandler owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      ActionHandler.getTarget(owner).refresh();
    } catch( Throwable t ) {
      ErrorLog.report(t);
    }
  }
}
