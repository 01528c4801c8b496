package com.selvelix.jdebugtool.ui;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;

// The tree of the source outline.
final class ItemTree extends JTree {
    ItemTree(TreeModel model) {
        super(model);
    }
}
