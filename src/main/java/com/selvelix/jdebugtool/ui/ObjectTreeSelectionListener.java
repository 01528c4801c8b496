package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

final class ObjectTreeSelectionListener implements TreeSelectionListener {
  final ObjectTree owner;

  ObjectTreeSelectionListener(ObjectTree owner0) {
    owner = owner0;
  }

  public final void valueChanged(TreeSelectionEvent event) {
    try {
      TreePath path = ObjectTree.getTree(owner).getSelectionPath();
      Object last = path == null ? null : path.getLastPathComponent();
      if (last != null && last instanceof ObjectTreeNode) {
        String text = ((ObjectTreeNode) last).getValue();
        ObjectTree.getSelectionListener(owner).select(text);
      }
    } catch (Throwable t) {
      ErrorReporter.report(t);
    }
  }
}
