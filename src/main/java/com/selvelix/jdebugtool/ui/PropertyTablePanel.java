package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

// The system properties, a name and a value a row, sorted by a click on a column header.
final class PropertyTablePanel extends JPanel implements ActionListener {
    private final PropertyTableModel model;
    private final JTable table;
    private final JButton sortButton = new JButton("Original Order");
    private boolean selectionHandling = true;

    PropertyTablePanel(Properties properties) {
        super(new BorderLayout());
        model = new PropertyTableModel(properties);
        table = new DetailTable(model, null, model);
        TableColumnModel columns = table.getColumnModel();
        columns.getColumn(1).setCellRenderer(new PropertyValueCellRenderer(this, null));
        table.setTableHeader(new ToolTipTableHeader(this, columns));
        table.getTableHeader().addMouseListener(new HeaderSortListener(this));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        sortButton.setToolTipText("Sort by name again (click a column header to sort)");
        sortButton.addActionListener(this);
        sortButton.setEnabled(false);
        buttons.add(sortButton);
        add(buttons, BorderLayout.SOUTH);
    }

    // the order the table opened in: by name
    public void actionPerformed(ActionEvent event) {
        try {
            int row = model.sortRows(true, table.getSelectedRow(), 0);
            if (row >= 0) {
                table.setRowSelectionInterval(row, row);
            }
            sortButton.setEnabled(false);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    static String getColumnToolTip(PropertyTablePanel panel, int column) {
        return column == 0 ? "Property name (click to sort, Shift+click: descending)"
                : "Property value (click to sort, Shift+click: descending)";
    }

    static JButton getSortControl(PropertyTablePanel panel) {
        return panel.sortButton;
    }

    static PropertyTableModel getSortModel(PropertyTablePanel panel) {
        return panel.model;
    }

    static JTable getTable(PropertyTablePanel panel) {
        return panel.table;
    }

    static void setSelectionHandling(PropertyTablePanel panel, boolean handling) {
        panel.selectionHandling = handling;
    }
}
