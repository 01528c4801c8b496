package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import com.selvelix.jdebugtool.jdi.ClassInfo;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.MethodInfo;
import com.selvelix.jdebugtool.jdi.SourceLocation;

// The loaded-classes browser: the classes the engine reports, by package, each read lazily into its methods; above the
// methods table (MethodTableModel).
final class TreeBrowser extends JPanel implements ActionListener {
    private DebugContext context;
    private DebugSession engine;
    private SourceViewPanel detailPanel;
    private LoadedClassTreeNode root = new LoadedClassTreeNode("Loaded Classes", LoadedClassTreeNode.KIND_ROOT);
    private DefaultTreeModel model = new DefaultTreeModel(root);
    private JTree tree;
    private JButton viewButton;
    private JButton methodButton;
    private boolean busy;
    private boolean canExpand;
    private boolean canRefresh;

    TreeBrowser(DebugContext context, DebugSession engine, SourceViewPanel detailPanel, MethodTableModel methods) {
        super(new BorderLayout());
        this.context = context;
        this.engine = engine;
        this.detailPanel = detailPanel;
        tree = new JTree(model);
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setCellRenderer(new TreeNodeRenderer(this, null));
        tree.addTreeExpansionListener(new TreeExpandListener(this, null));
        tree.addTreeSelectionListener(new ClassBrowserSelectionListener(this, null));
        JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(tree), new JScrollPane(new JTable(methods)));
        split.setResizeWeight(0.7);
        add(split, BorderLayout.CENTER);
        JPanel buttons = new JPanel();
        viewButton = new JButton("View Source");
        viewButton.setEnabled(false);
        viewButton.addActionListener(this);
        buttons.add(viewButton);
        methodButton = new JButton("Methods");
        methodButton.setEnabled(false);
        methodButton.addActionListener(this);
        buttons.add(methodButton);
        add(buttons, BorderLayout.SOUTH);
    }

    // View Source opens the chosen class's source file; Methods shows the methods of the chosen Methods node
    public final void actionPerformed(ActionEvent event) {
        try {
            TreePath path = tree.getSelectionPath();
            LoadedClassTreeNode node = (LoadedClassTreeNode) path.getLastPathComponent();
            if (event.getSource() == viewButton) {
                SourceLocation where = node.getEntryInfo().getQuery();
                detailPanel.show(false, true, true, where, engine.findSource(where), 5);
            } else {
                tree.expandPath(path);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // a class loaded in the target: under its package
    final void addClass(String className) {
        int dot = className.lastIndexOf('.');
        String packageName = dot < 0 ? "" : className.substring(0, dot);
        LoadedClassTreeNode packageNode = null;
        for (int i = 0; i < root.getChildCount() && packageNode == null; i++) {
            LoadedClassTreeNode node = (LoadedClassTreeNode) root.getChildAt(i);
            if (node.getTitle().equals(packageName)) {
                packageNode = node;
            }
        }
        if (packageNode == null) {
            packageNode = new LoadedClassTreeNode(packageName, LoadedClassTreeNode.KIND_PACKAGE);
            root.add(packageNode);
            model.nodesWereInserted(root, new int[] {root.getChildCount() - 1});
        }
        LoadedClassTreeNode classNode = new LoadedClassTreeNode(className.substring(dot + 1), LoadedClassTreeNode.KIND_CLASS);
        classNode.setLabel(className);
        packageNode.add(classNode);
        packageNode.incrementCount();
        model.nodesWereInserted(packageNode, new int[] {packageNode.getChildCount() - 1});
        model.nodeChanged(packageNode);
        tree.expandRow(0);
    }

    // reads a class's methods when it is first expanded
    private void load(LoadedClassTreeNode node) {
        busy = true;
        try {
            node.markLoaded();
            ClassInfo info = node.getEntryInfo();
            if (info == null) {
                StringBuffer sb = new StringBuffer();
                info = engine.findClassInfo(sb, node.getLabel(), false);
                if (info == null) {
                    JOptionPane.showMessageDialog(context, sb.toString(), "Loaded Classes", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                node.setEntryInfo(info);
            }
            LoadedClassTreeNode methodsNode = new LoadedClassTreeNode("Methods", LoadedClassTreeNode.KIND_METHODS);
            List methods = info.getMethods();
            for (int i = 0; i < methods.size(); i++) {
                MethodInfo method = (MethodInfo) methods.get(i);
                LoadedClassTreeNode methodNode = new LoadedClassTreeNode(method.getSignature(), LoadedClassTreeNode.KIND_METHOD);
                methodNode.setMethodInfo(method);
                methodsNode.add(methodNode);
            }
            node.add(methodsNode);
            model.nodeStructureChanged(node);
        } finally {
            busy = false;
        }
    }

    static void loadChildren(TreeBrowser owner, LoadedClassTreeNode node) {
        owner.load(node);
    }

    static JTree getTree(TreeBrowser owner) {
        return owner.tree;
    }

    static DebugSession getEngine(TreeBrowser owner) {
        return owner.engine;
    }

    static SourceViewPanel getDetailPanel(TreeBrowser owner) {
        return owner.detailPanel;
    }

    static Component getParentComponent(TreeBrowser owner) {
        return owner.context;
    }

    static JButton getViewButton(TreeBrowser owner) {
        return owner.viewButton;
    }

    static JButton getMethodButton(TreeBrowser owner) {
        return owner.methodButton;
    }

    static boolean hasSelection(TreeBrowser owner) {
        return owner.tree.getSelectionCount() > 0;
    }

    static boolean isBusy(TreeBrowser owner) {
        return owner.busy;
    }

    // classes are listed
    static boolean isReady(TreeBrowser owner) {
        return owner.root.getChildCount() > 0;
    }

    static void setCanExpand(TreeBrowser owner, boolean canExpand) {
        owner.canExpand = canExpand;
    }

    static void setCanRefresh(TreeBrowser owner, boolean canRefresh) {
        owner.canRefresh = canRefresh;
    }
}
