package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class BreakpointListItemListener implements ActionListener {
  final TablePanel owner;

  BreakpointListItemListener(TablePanel owner0) {
    owner = owner0;
  }

  public void actionPerformed(ActionEvent event) {
    try {
      JMenuItem item = (JMenuItem) event.getSource();
      if (item == TablePanel.getOpenItem(owner)) {
        TablePanel.open(owner);
      } else if (item == TablePanel.getSaveItem(owner)) {
        TablePanel.save(owner);
      } else if (item == TablePanel.getShowItem(owner)) {
        TablePanel.setExpandedAll(owner, false);
      } else if (item == TablePanel.getHideItem(owner)) {
        TablePanel.setVisibleAll(owner, false);
      } else if (item == TablePanel.getExpandItem(owner)) {
        TablePanel.setExpandedAll(owner, true);
      } else if (item == TablePanel.getCollapseItem(owner)) {
        TablePanel.setVisibleAll(owner, true);
      } else if (item == TablePanel.getClearItem(owner)) {
        TablePanel.clear(owner);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
