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
        add(BorderLayout.CENTER, new JScrollPane(table));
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
        add(BorderLayout.SOUTH, buttons);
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

    static JButton getSortButton(LocalsPanel panel) {
        return panel.sortButton;
    }

    static JTable getTable(LocalsPanel panel) {
        return panel.table;
    }

    static VariableTableModel getModel(LocalsPanel panel) {
        return panel.model;
    }

    static VariableTableModel getRowModel(LocalsPanel panel) {
        return panel.model;
    }

    static JButton getInspectButton(LocalsPanel panel) {
        return panel.actionButton;
    }

    // the selected row changed: the inspect button follows
    static void selectRow(LocalsPanel panel, int row) {
        panel.actionButton.setEnabled(row >= 0 && row < panel.model.getRowCount());
    }

    // opens the selected value in an inspector
    static void performAction(LocalsPanel panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.showDetails(row);
        }
    }

    static void handleDoubleClick(LocalsPanel panel) {
        performAction(panel);
    }

    static JMenuItem getRunItem(LocalsPanel panel) { return panel.runItem; }
    static JMenuItem getCommandItem(LocalsPanel panel) { return panel.commandItem; }
    static JMenuItem getDisableItem(LocalsPanel panel) { return panel.disableItem; }
    static JMenuItem getEnableItem(LocalsPanel panel) { return panel.enableItem; }
    static JMenuItem getToggleItem(LocalsPanel panel) { return panel.toggleItem; }
    static JMenuItem getRefreshItem(LocalsPanel panel) { return panel.refreshItem; }
    static JMenuItem getClearItem(LocalsPanel panel) { return panel.clearItem; }
    static JMenuItem getExpandItem(LocalsPanel panel) { return panel.expandItem; }
    static JMenuItem getCollapseItem(LocalsPanel panel) { return panel.collapseItem; }

    static DebugContext getContext(LocalsPanel panel) {
        return panel.model.getContext();
    }

    static void runSelection(LocalsPanel panel) {
        performAction(panel);
    }

    // shows the selected number in hex (true) or decimal (false)
    static void setSelectionHex(LocalsPanel panel, boolean hex) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.setOverridden(row, hex);
        }
    }

    static void toggleSelection(LocalsPanel panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.setOverridden(row, !panel.model.isOverridden(row));
        }
    }

    static void refreshTable(LocalsPanel panel) {
        panel.model.fireTableDataChanged();
    }

    static void clearTable(LocalsPanel panel) {
        panel.model.clear();
        selectRow(panel, -1);
    }

    // expanded: the toString() of the selected value; else its full value
    static void setExpanded(LocalsPanel panel, boolean expanded) {
        int row = panel.table.getSelectedRow();
        if (row < 0) {
            return;
        }
        String text = expanded ? panel.model.formatValue(new StringBuffer(), row) : (String) panel.model.getValueAt(row, 1);
        if (text != null) {
            JOptionPane.showMessageDialog(panel, text, panel.model.getRowKey(row), JOptionPane.PLAIN_MESSAGE);
        }
    }

    static String columnToolTip(LocalsPanel panel, int column) {
        int col = column < 0 ? -1 : panel.table.convertColumnIndexToModel(column);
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
