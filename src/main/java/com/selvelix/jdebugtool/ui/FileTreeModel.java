package com.selvelix.jdebugtool.ui;

import java.io.File;

import javax.swing.tree.DefaultTreeModel;

final class FileTreeModel extends DefaultTreeModel {
    private static final String defaultLabel = decode("\"\u0018\u002c\u0025\u0030\u0019\u0005\u006f\u0013\u007f\u003c\u0016\u0078\u001e"); // "No Source Path"
    private FileTreeNode rootNode;
    private SourceFilesPanel listener;
    private static String[] strings = {decode("\"\u0018\u002c\u0025\u0030\u0019\u0005\u006f\u0013\u007f\u003c\u0016\u0078\u001e"), decode("\u001e\u0018\u0063\u0002\u0023"), decode("\u003f\u0018\u0079\u0004\u003c\u0009\u0057\\\u0017\u002b\u0004"), decode("\u0042\u001d\u006d\u0000\u003e")}; // "No Source Path", "root|", "Source Path", ".java"

    FileTreeModel() {
        super(new FileTreeNode(strings[0],
                defaultLabel,
                true,
                0),
                true);
        this.rootNode = (FileTreeNode) this.getRoot();
    }

    // strings are stored XOR-masked with a five-byte key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 108;
                    break;
                case 1:
                    key = 119;
                    break;
                case 2:
                    key = 12;
                    break;
                case 3:
                    key = 118;
                    break;
                default:
                    key = 95;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    final File findFile(String packagePath) {
        StringBuffer sb = new StringBuffer();
        String relativePath = packagePath.replace('.', File.separatorChar);
        int count = this.rootNode.getChildCount();
        for (int i = 0; i < count; ++i) {
            FileTreeNode node = (FileTreeNode) this.rootNode.getChildAt(i);
            String base = node.getLabel();
            sb.setLength(0);
            sb.append(base);
            if (!base.endsWith(File.separator)) {
                sb.append(File.separatorChar);
            }
            sb.append(relativePath);
            sb.append(strings[3]);
            File file = new File(sb.toString());
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    final int countRoots() {
        return this.rootNode.getChildCount();
    }

    final FileTreeNode getRootAt(int index) {
        return (FileTreeNode) this.rootNode.getChildAt(index);
    }

    final void addRoot(int id, String path) {
        FileTreeNode childNode = new FileTreeNode(path,
                path,
                true,
                1);
        childNode.setFile(new File(path));
        childNode.setDepth(id);
        int[] childIndices = {this.rootNode.getChildCount()};
        this.rootNode.add(childNode);
        this.nodesWereInserted(this.rootNode, childIndices);
        if (this.listener != null) {
            this.listener.refresh();
        }
        this.rootNode.setName(strings[2]);
        this.nodeChanged(this.rootNode);
    }

    final void removeRoot(int id) {
        int count = this.rootNode.getChildCount();
        for (int i = 0; i < count; ++i) {
            FileTreeNode node = (FileTreeNode) this.rootNode.getChildAt(i);
            if (node.getDepth() == id) {
                this.rootNode.remove(node);
                int[] childIndices = {i};
                Object[] children = new Object[]{node};
                this.nodesWereRemoved(this.rootNode, childIndices, children);
                if (this.listener != null) {
                    this.listener.refresh();
                }
                if (count == 1) {
                    this.rootNode.setName(defaultLabel);
                    this.nodeChanged(this.rootNode);
                }
                return;
            }
        }
    }

    final void clearRoots() {
        this.rootNode.removeAllChildren();
        this.rootNode.setName(defaultLabel);
        this.nodeStructureChanged(this.rootNode);
        if (this.listener != null) {
            this.listener.refresh();
        }
    }

    final void appendRoots(StringBuffer sb, String suffix) {
        int count = this.rootNode.getChildCount();
        for (int i = 0; i < count; ++i) {
            sb.append(strings[1]);
            sb.append(((FileTreeNode) this.rootNode.getChildAt(i)).toString());
            sb.append(suffix);
        }
    }

    final void setListener(SourceFilesPanel listener) {
        this.listener = listener;
    }
}
