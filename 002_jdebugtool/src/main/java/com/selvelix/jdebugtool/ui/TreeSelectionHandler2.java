package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class TreeSelectionHandler2 implements TreeSelectionListener {
    final TreePanel owner;

    TreeSelectionHandler2(TreePanel owner) {
        this.owner = owner;
    }

    TreeSelectionHandler2(TreePanel owner, TreePanelAccess tag) {
        this(owner);
    }

    public final void valueChanged(TreeSelectionEvent event) {
        try {
            ItemTreeNode node = TreePanel.getSelectedNode(owner);
            if (node != null) {
                int count = node.getCount();
                if (count > 0) {
                    TreePanel.getOwner(owner).showChildren(count);
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
