/*
 * Loads tree children lazily: expanding an unloaded LoadedClassTreeNode of kind 4 makes
 * TreeBrowser load its children, and collapsing does nothing.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

final class TreeExpansionHandler implements TreeExpansionListener {
  final TreeBrowser context;

  private TreeExpansionHandler(TreeBrowser treeContext) {
    context = treeContext;
  }

  @Override
  public final void treeExpanded(TreeExpansionEvent event) {
    try {
      Object component = event.getPath().getLastPathComponent();
      if (!(component instanceof LoadedClassTreeNode)) {
        return;
      }
      LoadedClassTreeNode entry = (LoadedClassTreeNode) component;
      // The isLoaded check limits loading to nodes not yet marked loaded.
      if ((entry.getKind()) == 4 && !entry.isLoaded()) {
        TreeBrowser.loadChildren(context, entry);
      }
    } catch (Throwable throwable) {
      // Failures, including those during loading, are reported rather than thrown back into Swing.
      ErrorReporter.report(throwable);
    }
  }

  @Override
  public final void treeCollapsed(TreeExpansionEvent event) {
    /* empty */
  }

  TreeExpansionHandler(TreeBrowser treeContext, EmptyMarker helper) {
    this(treeContext);
  }
}
