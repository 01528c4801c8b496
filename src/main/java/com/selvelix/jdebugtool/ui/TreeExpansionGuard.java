/*
 * Will-expand listener for the SourceFilesPanel tree. Before a FileTreeNode opens, it asks the
 * panel to populate the node when the node's getCount() is 1 or 2.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.ExpandVetoException;

/**
 * 在树节点展开前，对 getCount() 为 1 或 2 的节点调用 populate 填充子节点。
 */
final class TreeExpansionGuard implements TreeWillExpandListener {
    TreeExpansionGuard(final SourceFilesPanel panel) {
        this.owner = panel;
    }

    public final void treeWillExpand(final TreeExpansionEvent e)
            throws ExpandVetoException {
        try {
            final FileTreeNode node = (FileTreeNode) e.getPath()
                    .getLastPathComponent();

            // Counts 1 and 2 take the same path; a node with any other count expands without
            // populate being called.
            final int level = node.getCount();
            if (level == 1) {
                owner.populate(node);
            } else if (level == 2) {
                owner.populate(node);
            }
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    public void treeWillCollapse(final TreeExpansionEvent e)
            throws ExpandVetoException {
        //不需要处理
    }

    private final SourceFilesPanel owner;
}
