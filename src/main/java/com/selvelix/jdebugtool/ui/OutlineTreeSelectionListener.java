package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

final class OutlineTreeSelectionListener implements TreeSelectionListener {
    final TreePanel owner;

    OutlineTreeSelectionListener(TreePanel owner) {
        this.owner = owner;
    }

    OutlineTreeSelectionListener(TreePanel owner, TreePanelAccess tag) {
        this(owner);
    }

    public final void valueChanged(TreeSelectionEvent event) {
        try {
            ItemTreeNode node = TreePanel.getSelectedNode(owner);
            if (node != null) {
                int count = node.getCount();
                if (count > 0) {
                    TreePanel.getOwner(owner).goToLine(count);
                }
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
