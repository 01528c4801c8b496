package com.selvelix.jdebugtool.ui;

import java.io.File;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

import com.selvelix.jdebugtool.jdi.QueryRequest;

final class TreeSelectionHandler implements TreeSelectionListener {
    final PopupMenu owner;

    private TreeSelectionHandler(PopupMenu owner) {
        this.owner = owner;
    }

    public final void valueChanged(TreeSelectionEvent event) {
        try {
            this.owner.reset();
            FileTreeNode node = PopupMenu.getSelectedNode(this.owner);
            if (node != null && node.getCount() == 3) {
                String className = PopupMenu.getClassName(this.owner, node);
                String label = node.toString();
                QueryRequest request = new QueryRequest(className, label, 1);
                File file = PopupMenu.getSourceFile(this.owner, node);
                PopupMenu.getViewer(this.owner).show(false, true, true, request, file, 0);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    TreeSelectionHandler(PopupMenu owner, EmptyHolder5 marker) {
        this(owner);
    }
}
