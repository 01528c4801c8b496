package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

// The 001 call stack over RecordTableModel2: number, class, method, "file:line"; a header click sorts, the popup item
// empties the list and the button shows its frames as a location list in a window of their own.
final class ContextMenu extends JPanel {
    private final DebugContext context;
    private final ButtonPanel6 navigator;
    private final RecordTableModel2 model = new RecordTableModel2();
    private final JTable table;
    private final JMenuItem menuItem = new JMenuItem("Clear");

    ContextMenu(DebugContext context, ButtonPanel6 navigator) {
        super(new BorderLayout());
        this.context = context;
        this.navigator = navigator;
        table = new JTable(model);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setTableHeader(new ContextMenuTableHeader(this, table.getColumnModel()));
        table.getTableHeader().addMouseListener(new ContextMenuSortClickListener(this, null));
        table.getColumnModel().getColumn(3).setCellRenderer(new ContextMenuTextCellRenderer(this, null));
        JPopupMenu popup = new JPopupMenu();
        menuItem.addActionListener(new ContextMenuItemListener(this, null));
        popup.add(menuItem);
        table.addMouseListener(new PopupMouseListener(popup));
        add(new JScrollPane(table), BorderLayout.CENTER);
        JButton runButton = new JButton("Locations");
        runButton.addActionListener(new RunListener(this, null));
        JPanel buttons = new JPanel();
        buttons.add(runButton);
        add(buttons, BorderLayout.SOUTH);
    }

    final void onItemSelected() {
        model.clearRows();
    }

    final void execute() {
        JFrame frame = new JFrame("Locations");
        frame.getContentPane().add(new RecordPanel(context, navigator, model.createLogModel(), "locations"));
        frame.pack();
        frame.setVisible(true);
    }

    static JTable getTable(ContextMenu menu) {
        return menu.table;
    }

    static RecordTableModel2 getModel(ContextMenu menu) {
        return menu.model;
    }

    static JMenuItem getMenuItem(ContextMenu menu) {
        return menu.menuItem;
    }

    static String getColumnTooltip(ContextMenu menu, int column) {
        return menu.model.getColumnName(menu.table.convertColumnIndexToModel(column));
    }
}
