package com.selvelix.jdebugtool.ui;

import javax.swing.tree.DefaultMutableTreeNode;

import com.selvelix.jdebugtool.jdi.ChildNode;
import com.selvelix.jdebugtool.jdi.NamedIndex;
import com.selvelix.jdebugtool.jdi.SignatureNode;

// A node of the source outline: a class (ChildNode), a method (SignatureNode), a named line such as an import
// (NamedIndex), or a plain label; getCount is the source line it stands for, 0 for a label.
final class ItemTreeNode extends DefaultMutableTreeNode {
    private ChildNode record;
    private SignatureNode entry;
    private NamedIndex detail;

    ItemTreeNode(String label) {
        super(label);
    }

    ItemTreeNode(ChildNode node) {
        super(node.getName());
        record = node;
    }

    ItemTreeNode(SignatureNode node) {
        super(node.toString());
        entry = node;
    }

    ItemTreeNode(NamedIndex node) {
        super(node.getName());
        detail = node;
    }

    ItemTreeNode(String label, NamedIndex node) {
        super(label + node.getName());
        detail = node;
    }

    final ChildNode getRecord() {
        return record;
    }

    final SignatureNode getEntry() {
        return entry;
    }

    final NamedIndex getDetail() {
        return detail;
    }

    final int getCount() {
        if (record != null) {
            return record.getLineNumber();
        }
        if (entry != null) {
            return entry.getLineNumber();
        }
        return detail == null ? 0 : detail.getIndex();
    }
}
