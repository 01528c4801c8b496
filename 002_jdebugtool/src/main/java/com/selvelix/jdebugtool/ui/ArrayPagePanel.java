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
    private ArrayPageTableModel record;
    private JTable table;
    private JButton sortControl;
    private JMenuItem confirmItem;
    private DebugContext context;
    private TabbedWindow window;

    ArrayPagePanel(DebugContext context, TabbedWindow window, ArrayPageTableModel record) {
        super(new BorderLayout());
        this.record = record;
        this.context = context;
        this.window = window;
        table = new JTable(record, new ArrayPageColumnModel(this));
        JPopupMenu menu = new JPopupMenu();
        confirmItem = menu.add("Inspect");
        confirmItem.addActionListener(new ArrayPageInspectListener(this, null));
        table.addMouseListener(new PopupMouseListener(menu));
        table.getTableHeader().addMouseListener(new HeaderSortClickHandler(this, null));
        add(new JScrollPane(table), BorderLayout.CENTER);
        // Back to the order of the indices, the values read again.
        sortControl = new JButton("Refresh");
        sortControl.setEnabled(false);
        sortControl.addActionListener(new ColumnTableViewRefreshListener(this, null));
        add(sortControl, BorderLayout.SOUTH);
    }

    static JTable getTable(ArrayPagePanel view) {
        return view.table;
    }

    static ArrayPageTableModel getTableModel(ArrayPagePanel view) {
        return view.record;
    }

    static JButton getSortControl(ArrayPagePanel view) {
        return view.sortControl;
    }

    static JMenuItem getConfirmItem(ArrayPagePanel view) {
        return view.confirmItem;
    }

    static ArrayPageTableModel getController(ArrayPagePanel view) {
        return view.record;
    }

    final long getStamp() {
        return record.getStamp();
    }

    final int getLine() {
        return record.getLine();
    }

    final int getDepth() {
        return record.getDepth();
    }

    final void markBusy() {
        table.setCursor(Cursors.BUSY);
    }

    // The selected element into the inspector (a primitive or null into the details window).
    final void confirm() {
        if (table.getSelectedRow() >= 0) {
            record.openElement(window, context, table.getSelectedRow());
        }
    }

    final void dispose() {
        record.releaseNode();
    }
}
