package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;

// A tab of the inspector window that shows one page of an array.
final class ArrayPagePanel extends JPanel {
    private ArrayPageTableModel model;
    private JTable table;
    private JButton refreshButton;
    private JMenuItem inspectItem;
    private DebugContext context;
    private TabbedWindow window;

    ArrayPagePanel(DebugContext context, TabbedWindow window, ArrayPageTableModel model) {
        super(new BorderLayout());
        this.model = model;
        this.context = context;
        this.window = window;
        table = new JTable(model, new ArrayPageColumnModel(this));
        JPopupMenu menu = new JPopupMenu();
        inspectItem = menu.add("Inspect");
        inspectItem.addActionListener(new ArrayPageInspectListener(this, null));
        table.addMouseListener(new PopupMouseListener(menu));
        table.getTableHeader().addMouseListener(new HeaderSortClickHandler(this, null));
        add(new JScrollPane(table), BorderLayout.CENTER);
        // Back to the order of the indices, the values read again.
        refreshButton = new JButton("Refresh");
        refreshButton.setEnabled(false);
        refreshButton.addActionListener(new ColumnTableViewRefreshListener(this, null));
        add(refreshButton, BorderLayout.SOUTH);
    }

    static JTable getTable(ArrayPagePanel view) {
        return view.table;
    }

    static ArrayPageTableModel getTableModel(ArrayPagePanel view) {
        return view.model;
    }

    static JButton getRefreshButton(ArrayPagePanel view) {
        return view.refreshButton;
    }

    static JMenuItem getInspectItem(ArrayPagePanel view) {
        return view.inspectItem;
    }

    static ArrayPageTableModel getController(ArrayPagePanel view) {
        return view.model;
    }

    final long getStamp() {
        return model.getStamp();
    }

    final int getLine() {
        return model.getLine();
    }

    final int getDepth() {
        return model.getDepth();
    }

    final void markBusy() {
        table.setCursor(Cursors.BUSY);
    }

    // The selected element into the inspector (a primitive or null into the details window).
    final void inspectSelected() {
        if (table.getSelectedRow() >= 0) {
            model.openElement(window, context, table.getSelectedRow());
        }
    }

    final void dispose() {
        model.releaseNode();
    }
}
