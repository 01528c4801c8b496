package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

// The locals panel: the local variables of the current frame with their values and types; a value is set by
// editing it, and an object or a long value opens in an inspector.
final class DebugTable extends JPanel {
    private VariableTableModel model;
    private JTable table;
    private JButton actionButton;

    DebugTable(VariableTableModel model) {
        super(new BorderLayout());
        this.model = model;
        model.setController(this);
        table = new DetailTable(model, null, model);
        TableColumnModel columns = table.getColumnModel();
        columns.getColumn(1).setCellRenderer(new ValueCellRenderer5(this, null));
        columns.getColumn(2).setCellRenderer(new StatusCellRenderer5(this, null));
        table.setTableHeader(new ColumnHeader(this, columns));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new SelectionRowListener(this, null));
        table.addMouseListener(new DoubleClickListener3(this, null));
        ConditionalActionListener action = new ConditionalActionListener(this, null);
        table.registerKeyboardAction(action, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_MASK),
                JComponent.WHEN_FOCUSED);
        add("Center", new JScrollPane(table));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        actionButton = new JButton("Inspect");
        actionButton.setToolTipText("Open the selected value in an inspector (Ctrl+Enter, double click)");
        actionButton.addActionListener(action);
        buttons.add(actionButton);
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

    static JTable getTable(DebugTable t) {
        return t.table;
    }

    static VariableTableModel getModel(DebugTable t) {
        return t.model;
    }

    static VariableTableModel getRowModel(DebugTable t) {
        return t.model;
    }

    static JButton getActionButton(DebugTable t) {
        return t.actionButton;
    }

    // the selected row changed: the inspect button follows
    static void selectRow(DebugTable t, int row) {
        t.actionButton.setEnabled(row >= 0 && row < t.model.getRowCount());
    }

    // opens the selected value in an inspector
    static void performAction(DebugTable t) {
        int row = t.table.getSelectedRow();
        if (row >= 0) {
            t.model.showDetails(row);
        }
    }

    static void handleDoubleClick(DebugTable t) {
        performAction(t);
    }

    static String columnToolTip(DebugTable t, int column) {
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
