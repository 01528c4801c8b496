package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

final class TreeSelectionHandler4 implements TreeSelectionListener {

	private TreeSelectionHandler4(final ObjectTree tree) {
		this.owner = tree;
	}

    public final void valueChanged(TreeSelectionEvent ev) {
        try {
            TreePath path = ObjectTree.getTree(this.owner).getSelectionPath();
            Object comp = path == null ? null : path.getLastPathComponent();
            if(comp != null && comp instanceof DebugTreeNode) {
                DebugTreeNode item = (DebugTreeNode)comp;
                ObjectTree.getSelectionListener(this.owner).select(item.getValue());
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    final ObjectTree owner;
    
	TreeSelectionHandler4(final ObjectTree tree, final PlaceholderTwo marker) {
		this(tree);
	}

}
