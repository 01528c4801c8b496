package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import com.selvelix.jdebugtool.jdi.ChildNode;
import com.selvelix.jdebugtool.jdi.NamedIndex;
import com.selvelix.jdebugtool.jdi.ScopeNode;
import com.selvelix.jdebugtool.jdi.SignatureNode;

final class TreePanel extends JPanel {
    private DebugContext frame;
    private SourceViewPanel owner;
    private ScopeNode data;
    private DefaultTreeModel treeModel;
    private ItemTreeNode rootNode;
    private JTree tree;
    private JMenuItem menuItem;

    TreePanel(DebugContext frame) {
        super(new BorderLayout());
        this.frame = frame;
        this.add(texts[2], this.createScrollPane());
        HelpKeyBinding.bindHelpKey(frame, this, texts[3]);
    }

    final void setOwner(SourceViewPanel owner) {
        this.owner = owner;
    }

    final void setData(ScopeNode newData) {
        if (this.data == null || newData == null || this.data.getId() != newData.getId()) {
            this.data = newData;
            this.rootNode = new ItemTreeNode(texts[4]);
            int rootCount = 0;
            if (this.data != null) {
                rootCount = this.addRoots(this.rootNode);
            }

            this.treeModel.setRoot(this.rootNode);
            this.treeModel.reload();

            for (int row = rootCount - 1; row >= 0; --row) {
                this.tree.expandRow(row);
            }
        }
    }

    private final void addEntries(ItemTreeNode parent, SignatureNode signature) {
        List entries = signature.getSubEntries();
        int size = entries.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                ChildNode child = (ChildNode) entries.get(i);
                ItemTreeNode node = new ItemTreeNode(child);
                parent.add(node);
                this.addChildren(node, child);
                this.addLinks(node, child);
            }

        }
    }

    private final JScrollPane createScrollPane() {
        this.rootNode = new ItemTreeNode(texts[4]);
        this.treeModel = new DefaultTreeModel(this.rootNode);
        this.tree = new ItemTree(this.treeModel);
        this.tree.setRootVisible(false);
        this.tree.setBackground(ColorPalette.white);
        this.tree.putClientProperty(texts[7], texts[6]);
        this.tree.setFont(FontCache.getDefaultFont());
        this.tree.addMouseListener(new PopupMouseListener(this.createPopupMenu()));
        this.tree.addTreeSelectionListener(new OutlineTreeSelectionListener(this, null));
        if (this.tree.getCellRenderer() instanceof DefaultTreeCellRenderer) {
            this.tree.setCellRenderer(new OutlineTreeCellRenderer(this, null));
        }

        return new JScrollPane(this.tree);
    }

    private final void addGroup(ItemTreeNode parent) {
        List variables = this.data.getVariables();
        int size = variables.size();
        ItemTreeNode group = new ItemTreeNode(size + texts[1]);
        parent.add(group);

        for (int i = 0; i < size; ++i) {
            NamedIndex variable = (NamedIndex) variables.get(i);
            group.add(new ItemTreeNode(variable));
        }

    }

    private final void addChildren(ItemTreeNode parent, ChildNode childNode) {
        List children = childNode.getChildNodes();
        int size = children.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                ChildNode child = (ChildNode) children.get(i);
                ItemTreeNode node = new ItemTreeNode(child);
                parent.add(node);
                this.addChildren(node, child);
                this.addLinks(node, child);
            }

        }
    }

    private final void addExtras(ItemTreeNode parent, SignatureNode signature) {
        List entries = signature.getLineEntries();
        int size = entries.size();
        if (size > 0) {
            for (int i = 0; i < size; ++i) {
                ChildNode child = (ChildNode) entries.get(i);
                ItemTreeNode node = new ItemTreeNode(child);
                parent.add(node);
                this.addChildren(node, child);
                this.addLinks(node, child);
            }

        }
    }

    private final void addLinks(ItemTreeNode parent, ChildNode childNode) {
        List signatures = childNode.getSignatureNodes();
        int size = signatures.size();

        for (int i = 0; i < size; ++i) {
            SignatureNode signature = (SignatureNode) signatures.get(i);
            ItemTreeNode node = new ItemTreeNode(signature);
            parent.add(node);
            this.addExtras(node, signature);
            this.addEntries(node, signature);
        }

    }

    private final int addRoots(ItemTreeNode parent) {
        List children = this.data.getChildren();
        int size = children.size();

        for (int i = 0; i < size; ++i) {
            ChildNode child = (ChildNode) children.get(i);
            ItemTreeNode node = new ItemTreeNode(child);
            parent.add(node);
            this.addChildren(node, child);
            this.addLinks(node, child);
        }

        return size;
    }

    private final void addCurrent(ItemTreeNode parent) {
        NamedIndex header = this.data.getHeader();
        if (header != null) {
            parent.add(new ItemTreeNode(texts[5], header));
        }

    }

    private final JPopupMenu createPopupMenu() {
        OutlineHelpMenuListener listener = new OutlineHelpMenuListener(this, null);
        JPopupMenu menu = new JPopupMenu();
        this.menuItem = new JMenuItem(texts[0], KeyEvent.VK_H);
        this.menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
        this.menuItem.addActionListener(listener);
        menu.add(this.menuItem);
        return menu;
    }

    private final ItemTreeNode findSelectedNode() {
        TreePath selectionPath = this.tree.getSelectionPath();
        if (selectionPath == null) {
            return null;
        } else {
            return (ItemTreeNode) selectionPath.getLastPathComponent();
        }
    }

    static ItemTreeNode getSelectedNode(TreePanel panel) {
        return panel.findSelectedNode();
    }

    static SourceViewPanel getOwner(TreePanel panel) {
        return panel.owner;
    }

    static JMenuItem getMenuItem(TreePanel panel) {
        return panel.menuItem;
    }

    static DebugContext getFrame(TreePanel panel) {
        return panel.frame;
    }

    private static String[] texts;

    // Decodes the masked texts.
    static {
        String[] decoded = new String[8];
        {
            char[] chars = "\u0008\u0078\u0009\u0072".toCharArray(); // "Help"
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 101;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[0] = new String(chars).intern();
        }
        {
            char[] chars = "\u0060\u0074\u0008\u0072\u0062\u0032\u0069\u0016".toCharArray(); // " imports"
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 101;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[1] = new String(chars).intern();
        }
        {
            char[] chars = "\u0003\u0078\u000b\u0076\u0068\u0032".toCharArray(); // "Center"
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 101;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[2] = new String(chars).intern();
        }
        {
            char[] chars = "\u002f\u0068\u0011\u006e\u0064\u002e\u0078".toCharArray(); // "outline"
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 101;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[3] = new String(chars).intern();
        }
        {
            char[] chars = "\u000f\u0068\u0011\u006e\u0064\u002e\u0078".toCharArray(); // "Outline"
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 101;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[4] = new String(chars).intern();
        }
        {
            char[] chars = "\u0030\u007c\u0006\u0069\u006c\u0027\u0078\u0045".toCharArray(); // "package "
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 101;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[5] = new String(chars).intern();
        }
        {
            char[] chars = "\u0001\u0073\u0002\u006e\u0068\u0024".toCharArray(); // "Angled"
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 101;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[6] = new String(chars).intern();
        }
        {
            char[] chars = "\n\u0049\u0017\u0067\u0068\u006e\u0071\u000c\u006c\u0068\u0013\u0069\u001c\u006e\u0068".toCharArray(); // "JTree.lineStyle"
            int length = chars.length;
            for (int index = 0; length > index; index++) {
                int key;
                switch (index % 5) {
                    case 0:
                        key = 64;
                        break;
                    case 1:
                        key = 29;
                        break;
                    case 2:
                        key = 101;
                        break;
                    case 3:
                        key = 2;
                        break;
                    default:
                        key = 13;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
            }
            decoded[7] = new String(chars).intern();
        }
        texts = decoded;
    }
}
