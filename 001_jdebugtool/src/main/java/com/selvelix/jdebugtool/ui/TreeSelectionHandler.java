package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

final class TreeSelectionHandler implements TreeSelectionListener {
  final TreePanel owner;

  TreeSelectionHandler(TreePanel owner0) {
    owner = owner0;
  }

  public final void valueChanged(TreeSelectionEvent event) {
    try {
      TreePath path = TreePanel.getTree(owner).getSelectionPath();
      Object last = path == null ? null : path.getLastPathComponent();
      if (last != null && last instanceof NodeItem) {
        String text = ((NodeItem) last).getPath();
        TreePanel.getController(owner).select(text);
      }
    } catch (Throwable t) {
      ErrorLog.report(t);
    }
  }
}
