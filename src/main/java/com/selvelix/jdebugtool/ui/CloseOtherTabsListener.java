package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseOtherTabsListener implements ActionListener {
  final TabbedWindow owner;

  CloseOtherTabsListener(TabbedWindow owner0) {
    owner = owner0;
  }

  public final void actionPerformed(ActionEvent event) {
    try {
      owner.closeOthers();
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
