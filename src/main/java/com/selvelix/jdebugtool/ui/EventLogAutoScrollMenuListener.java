package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class EventLogAutoScrollMenuListener implements ActionListener {

  EventLogAutoScrollMenuListener(LogTable owner) {
    this.owner = owner;
  }

  final LogTable owner;

  public void actionPerformed(ActionEvent e) {
    try {
      JMenuItem mi = (JMenuItem) (e.getSource());
      if (mi == LogTable.getClearItem(owner)) {
        LogTable.clearLog(owner);
      } else if (mi == LogTable.getAutoScrollOffItem(owner)) {
        LogTable.setAutoScroll(owner, false);
      } else if (mi == LogTable.getAutoScrollOnItem(owner)) {
        LogTable.setAutoScroll(owner, true);
      } else if (mi == LogTable.getCloseItem(owner)) {
        LogTable.close(owner);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
