package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener6 implements ActionListener {

  MenuActionListener6(LogView _owner) {
    owner = _owner;
  }

  final LogView owner;

  public void actionPerformed(ActionEvent arg0) {
    try {
      JMenuItem mi = (JMenuItem) (arg0.getSource());
      if (mi == LogView.getFirstItem(owner)) {
        LogView.handleFirstItem(owner);
      } else if (mi == LogView.getOffItem(owner)) {
        LogView.setOption(owner, false);
      } else if (mi == LogView.getOnItem(owner)) {
        LogView.setOption(owner, true);
      } else if (mi == LogView.getLastItem(owner)) {
        LogView.handleLastItem(owner);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
