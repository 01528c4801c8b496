package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

// The locals panel: the local variables of the current frame with their values and types; a value is set by
// editing it, and an object or a long value opens in an inspector.
final class LocalsPanel extends JPanel {
    private VariableTableModel model;
    private JTable table;
    private JButton actionButton;
    private JButton sortButton;
    private JMenuItem runItem, commandItem, disableItem, enableItem, toggleItem, refreshItem, clearItem, expandItem,
            collapseItem;

    LocalsPanel(VariableTableModel model) {
        super(new BorderLayout());
        this.model = model;
        model.setController(this);
        table = new DetailTable(model, null, model);
        TableColumnModel columns = table.getColumnModel();
        columns.getColumn(1).setCellRenderer(new LocalsValueRenderer(this, null));
        columns.getColumn(2).setCellRenderer(new LocalsNameRenderer(this, null));
        table.setTableHeader(new LocalsTableHeader(this, columns));
        table.getTableHeader().addMouseListener(new TableClickListener(this, null));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new SelectionRowListener(this, null));
        table.addMouseListener(new LocalsDoubleClickListener(this, null));
        LocalsInspectListener action = new LocalsInspectListener(this, null);
        table.registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_MASK),
                JComponent.WHEN_FOCUSED);
        add("Center", new JScrollPane(table));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        actionButton = new JButton("Inspect");
        actionButton.setToolTipText("Open the selected value in an inspector (Ctrl+Enter, double click)");
        actionButton.addActionListener(action);
        buttons.add(actionButton);
        sortButton = new JButton("Original Order");
        sortButton.setToolTipText("Show the variables in their declaration order (click a column header to sort)");
        sortButton.addActionListener(new LocalsOriginalOrderListener(this));
        sortButton.setEnabled(false);
        buttons.add(sortButton);
        JButton helpButton = new JButton("Help");
        helpButton.addActionListener(new VariablesPanelCommandListener(this));
        buttons.add(helpButton);
        LocalsPanelMenuListener menuListener = new LocalsPanelMenuListener(this);
        JPopupMenu menu = new JPopupMenu();
        runItem = Util.addItem(menu, "Inspect", menuListener);
        expandItem = Util.addItem(menu, "Show toString()", menuListener);
        collapseItem = Util.addItem(menu, "Show Value", menuListener);
        menu.addSeparator();
        enableItem = Util.addItem(menu, "Show as Hex", menuListener);
        disableItem = Util.addItem(menu, "Show as Decimal", menuListener);
        toggleItem = Util.addItem(menu, "Toggle Hex", menuListener);
        menu.addSeparator();
        refreshItem = Util.addItem(menu, "Refresh", menuListener);
        clearItem = Util.addItem(menu, "Clear", menuListener);
        commandItem = Util.addItem(menu, "Help", menuListener);
        table.setComponentPopupMenu(menu);
        add("South", buttons);
        selectRow(this, -1);
    }

    // the engine has sent the locals of a frame; structureChanged: the rows are new
    final void dataLoaded(boolean flag, boolean structureChanged) {
        if (structureChanged) {
            table.clearSelection();
        }
        selectRow(this, table.getSelectedRow());
    }

    // the values can be edited whenever they are shown: the engine answers when it cannot set one
    final boolean isLocked() {
        return false;
    }

    final void updateSelection() {
        selectRow(this, table.getSelectedRow());
    }

    // back to the order of the frame
    final void reload() {
        int row = model.sortRows(true, table.getSelectedRow(), -1);
        if (row >= 0) {
            table.setRowSelectionInterval(row, row);
        }
        sortButton.setEnabled(false);
    }

    static JButton getSortButton(LocalsPanel t) {
        return t.sortButton;
    }

    static JTable getTable(LocalsPanel t) {
        return t.table;
    }

    static VariableTableModel getModel(LocalsPanel t) {
        return t.model;
    }

    static VariableTableModel getRowModel(LocalsPanel t) {
        return t.model;
    }

    static JButton getInspectButton(LocalsPanel t) {
        return t.actionButton;
    }

    // the selected row changed: the inspect button follows
    static void selectRow(LocalsPanel t, int row) {
        t.actionButton.setEnabled(row >= 0 && row < t.model.getRowCount());
    }

    // opens the selected value in an inspector
    static void performAction(LocalsPanel t) {
        int row = t.table.getSelectedRow();
        if (row >= 0) {
            t.model.showDetails(row);
        }
    }

    static void handleDoubleClick(LocalsPanel t) {
        performAction(t);
    }

    static JMenuItem getRunItem(LocalsPanel t) { return t.runItem; }
    static JMenuItem getCommandItem(LocalsPanel t) { return t.commandItem; }
    static JMenuItem getDisableItem(LocalsPanel t) { return t.disableItem; }
    static JMenuItem getEnableItem(LocalsPanel t) { return t.enableItem; }
    static JMenuItem getToggleItem(LocalsPanel t) { return t.toggleItem; }
    static JMenuItem getRefreshItem(LocalsPanel t) { return t.refreshItem; }
    static JMenuItem getClearItem(LocalsPanel t) { return t.clearItem; }
    static JMenuItem getExpandItem(LocalsPanel t) { return t.expandItem; }
    static JMenuItem getCollapseItem(LocalsPanel t) { return t.collapseItem; }

    static DebugContext getContext(LocalsPanel t) {
        return t.model.getContext();
    }

    static void runSelection(LocalsPanel t) {
        performAction(t);
    }

    // shows the selected number in hex (true) or decimal (false)
    static void setSelectionHex(LocalsPanel t, boolean hex) {
        int row = t.table.getSelectedRow();
        if (row >= 0) {
            t.model.setOverridden(row, hex);
        }
    }

    static void toggleSelection(LocalsPanel t) {
        int row = t.table.getSelectedRow();
        if (row >= 0) {
            t.model.setOverridden(row, !t.model.isOverridden(row));
        }
    }

    static void refreshTable(LocalsPanel t) {
        t.model.fireTableDataChanged();
    }

    static void clearTable(LocalsPanel t) {
        t.model.clear();
        selectRow(t, -1);
    }

    // expanded: the toString() of the selected value; else its full value
    static void setExpanded(LocalsPanel t, boolean expanded) {
        int row = t.table.getSelectedRow();
        if (row < 0) {
            return;
        }
        String text = expanded ? t.model.formatValue(new StringBuffer(), row) : (String) t.model.getValueAt(row, 1);
        if (text != null) {
            JOptionPane.showMessageDialog(t, text, t.model.getRowKey(row), JOptionPane.PLAIN_MESSAGE);
        }
    }

    static String columnToolTip(LocalsPanel t, int column) {
        int col = column < 0 ? -1 : t.table.convertColumnIndexToModel(column);
        if (col == 0) {
            return "The local variable";
        }
        if (col == 1) {
            return "Its value at this stop (edit to set it)";
        }
        if (col == 2) {
            return "Its type";
        }
        return null;
    }
}
