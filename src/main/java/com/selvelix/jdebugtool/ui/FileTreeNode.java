package com.selvelix.jdebugtool.ui;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

// A node of the source-files tree: the top node (count 0), a source root (1), a package directory (2) or a source file (3).
final class FileTreeNode extends DefaultMutableTreeNode {
    private String label;
    private int count;
    private int depth;
    private File file;

    FileTreeNode(String name, String label, boolean allowsChildren, int count) {
        super(name, allowsChildren);
        this.label = label;
        this.count = count;
    }

    final String getLabel() {
        return label;
    }

    final int getCount() {
        return count;
    }

    // the id of a source root (not the depth of the tree below it)
    public final int getDepth() {
        return depth;
    }

    final void setDepth(int depth) {
        this.depth = depth;
    }

    final File getFile() {
        return file;
    }

    final void setFile(File file) {
        this.file = file;
    }

    final void setName(String name) {
        setUserObject(name);
    }
}
