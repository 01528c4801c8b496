package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;
import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import com.selvelix.jdebugtool.jdi.SourceLocation;

// The source-files panel: the source roots of FileTreeModel, their package directories and source files; a selected file opens in the source view.
final class SourceFilesPanel extends JPanel {
    private DebugContext context;
    private FileTreeModel model;
    private SourceViewPanel viewer;
    private JTree tree;
    private JMenuItem refreshItem;
    private JMenuItem openItem;
    private JMenuItem expandAllItem;
    private JMenuItem collapseAllItem;
    private JMenuItem helpItem;
    private JMenuItem refreshAllItem;

    SourceFilesPanel(DebugContext context, FileTreeModel model, SourceViewPanel viewer) {
        super(new BorderLayout());
        this.context = context;
        this.model = model;
        this.viewer = viewer;
        tree = new JTree(model);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setCellRenderer(new SourceFilesTreeRenderer(this, null));
        tree.addTreeWillExpandListener(new TreeExpansionGuard(this));
        tree.addTreeSelectionListener(new TreeSelectionHandler(this, null));
        tree.addMouseListener(new PopupMouseListener(createPopupMenu()));
        add(new JScrollPane(tree), BorderLayout.CENTER);
        model.setListener(this);
        reset();
    }

    private JPopupMenu createPopupMenu() {
        SourceFilesMenuListener listener = new SourceFilesMenuListener(this, null);
        JPopupMenu menu = new JPopupMenu();
        openItem = new JMenuItem("Open");
        expandAllItem = new JMenuItem("Expand All");
        collapseAllItem = new JMenuItem("Collapse All");
        refreshItem = new JMenuItem("Refresh");
        refreshAllItem = new JMenuItem("Refresh All");
        helpItem = new JMenuItem("Help");
        JMenuItem[] items = {openItem, expandAllItem, collapseAllItem, refreshItem, refreshAllItem, helpItem};
        for (int i = 0; i < items.length; i++) {
            items[i].addActionListener(listener);
            menu.add(items[i]);
        }
        JMenuItem infoItem = new JMenuItem("About Source Files");
        infoItem.addActionListener(new InfoDialogListener(this));
        menu.add(infoItem);
        return menu;
    }

    // the model's roots changed: show them
    final void refresh() {
        tree.expandRow(0);
        reset();
    }

    // reads the selected directory (all: every root) again, as it is now; its subdirectories are read when expanded
    final void refresh(boolean all) {
        FileTreeNode node = findSelectedNode();
        if (all || node == null || node.getCount() == 0) {
            int count = model.countRoots();
            for (int i = 0; i < count; i++) {
                populate(model.getRootAt(i));
            }
        } else {
            if (node.getCount() == 3) {
                node = (FileTreeNode) node.getParent();
            }
            populate(node);
        }
        reset();
    }

    // the items follow the selection
    final void reset() {
        FileTreeNode node = findSelectedNode();
        openItem.setEnabled(node != null && node.getCount() == 3);
        expandAllItem.setEnabled(node != null && node.getCount() != 3);
    }

    // reads the directories and source files of a source root or package directory
    final void populate(FileTreeNode node) {
        node.removeAllChildren();
        File[] files = node.getFile().listFiles(new SourceFileFilter(this, null));
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                boolean directory = files[i].isDirectory();
                FileTreeNode child = new FileTreeNode(files[i].getName(), files[i].getPath(), directory, directory ? 2 : 3);
                child.setFile(files[i]);
                node.add(child);
            }
        }
        model.nodeStructureChanged(node);
    }

    private FileTreeNode findSelectedNode() {
        TreePath path = tree.getSelectionPath();
        return path == null ? null : (FileTreeNode) path.getLastPathComponent();
    }

    // the class of a source file: its package directories below the source root and its name without the extension
    private String className(FileTreeNode node) {
        String name = node.toString();
        int dot = name.lastIndexOf('.');
        StringBuffer sb = new StringBuffer(dot > 0 ? name.substring(0, dot) : name);
        for (FileTreeNode parent = (FileTreeNode) node.getParent(); parent != null && parent.getCount() == 2;
                parent = (FileTreeNode) parent.getParent()) {
            sb.insert(0, '.');
            sb.insert(0, parent.toString());
        }
        return sb.toString();
    }

    private void open() {
        FileTreeNode node = findSelectedNode();
        if (node != null && node.getCount() == 3) {
            viewer.show(false, true, true, new SourceLocation(className(node), node.toString(), 1),
                    node.getFile(), 0);
        }
    }

    private void expandAll() {
        TreePath path = tree.getSelectionPath();
        int row = path == null ? 0 : tree.getRowForPath(path);
        int depth = path == null ? 0 : path.getPathCount();
        tree.expandRow(row);
        for (int i = row + 1; i < tree.getRowCount() && tree.getPathForRow(i).getPathCount() > depth; i++) {
            tree.expandRow(i);
        }
    }

    private void collapseAll() {
        for (int i = tree.getRowCount() - 1; i > 0; i--) {
            tree.collapseRow(i);
        }
    }

    static Component getParentComponent(SourceFilesPanel owner) {
        return owner.context;
    }

    static JTree getTree(SourceFilesPanel owner) {
        return owner.tree;
    }

    static FileTreeNode getSelectedNode(SourceFilesPanel owner) {
        return owner.findSelectedNode();
    }

    static String getClassName(SourceFilesPanel owner, FileTreeNode node) {
        return owner.className(node);
    }

    static File getSourceFile(SourceFilesPanel owner, FileTreeNode node) {
        return node.getFile();
    }

    static SourceViewPanel getViewer(SourceFilesPanel owner) {
        return owner.viewer;
    }

    static DebugContext getContext(SourceFilesPanel owner) {
        return owner.context;
    }

    static JMenuItem getRefreshItem(SourceFilesPanel owner) {
        return owner.refreshItem;
    }

    static JMenuItem getOpenItem(SourceFilesPanel owner) {
        return owner.openItem;
    }

    static JMenuItem getExpandAllItem(SourceFilesPanel owner) {
        return owner.expandAllItem;
    }

    static JMenuItem getCollapseAllItem(SourceFilesPanel owner) {
        return owner.collapseAllItem;
    }

    static JMenuItem getHelpItem(SourceFilesPanel owner) {
        return owner.helpItem;
    }

    static JMenuItem getRefreshAllItem(SourceFilesPanel owner) {
        return owner.refreshAllItem;
    }

    static void runOpen(SourceFilesPanel owner) {
        owner.open();
    }

    static void runExpandAll(SourceFilesPanel owner) {
        owner.expandAll();
    }

    static void runCollapseAll(SourceFilesPanel owner) {
        owner.collapseAll();
    }

    static void refreshAll(SourceFilesPanel owner) {
        owner.refresh(true);
    }
}
