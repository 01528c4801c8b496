package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;

final class TreeExpansionHandler implements TreeExpansionListener {
  final TreeContext context;

  private TreeExpansionHandler(TreeContext treeContext) {
    context = treeContext;
  }

  @Override
  public final void treeExpanded(TreeExpansionEvent event) {
    try {
      Object component = event.getPath().getLastPathComponent();
      if (!(component instanceof DebugEntry)) {
        return;
      }
      DebugEntry entry = (DebugEntry) component;
      if ((entry.getKind()) == 4 && !entry.isLoaded()) {
        TreeContext.loadChildren(context, entry);
      }
    } catch (Throwable throwable) {
      ErrorLog.log(throwable);
    }
  }

  @Override
  public final void treeCollapsed(TreeExpansionEvent event) {
    /* empty */
  }

  TreeExpansionHandler(TreeContext treeContext, RendererHelper helper) {
    this(treeContext);
  }
}
