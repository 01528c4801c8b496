package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;

// A tree of labelled values (ObjectTreeNode); choosing a node hands its value to the selection listener.
// Nothing in the code creates one yet: written only as far as its nodes and listeners need.
final class ObjectTree extends JPanel {
    private final JTree tree;
    private final TreeValueListener selectionListener;

    ObjectTree(String label, String value, TreeValueListener selectionListener) {
        super(new BorderLayout());
        this.selectionListener = selectionListener;
        tree = new JTree(new ObjectTreeNode(this, label, value, null));
        tree.setCellRenderer(new TreeNodeCellRenderer(this, null));
        tree.addTreeSelectionListener(new ObjectTreeNodeSelectionListener(this, null));
        add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    static JTree getTree(ObjectTree objectTree) {
        return objectTree.tree;
    }

    static TreeValueListener getSelectionListener(ObjectTree objectTree) {
        return objectTree.selectionListener;
    }
}
