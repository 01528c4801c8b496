package com.selvelix.jdebugtool.ui;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

final class ObjectTreeNodeSelectionListener implements TreeSelectionListener {

	private ObjectTreeNodeSelectionListener(final ObjectTree tree) {
		this.owner = tree;
	}

    public final void valueChanged(TreeSelectionEvent ev) {
        try {
            TreePath path = ObjectTree.getTree(this.owner).getSelectionPath();
            Object comp = path == null ? null : path.getLastPathComponent();
            if(comp != null && comp instanceof ObjectTreeNode) {
                ObjectTreeNode item = (ObjectTreeNode)comp;
                ObjectTree.getSelectionListener(this.owner).select(item.getValue());
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    final ObjectTree owner;
    
	ObjectTreeNodeSelectionListener(final ObjectTree tree, final ObjectTreeNodeAccess marker) {
		this(tree);
	}

}
