package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunActionListener implements ActionListener {
  final TabbedWindow owner;

  RunActionListener(TabbedWindow owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      owner.closeOthers();
    } catch (Throwable t) {
      ErrorLog.report(t);
    }
  }
}
