package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

// The this panel: the fields of the current frame's this, for the class of its hierarchy chosen in the combo box.
final class ThisFieldsPanel extends JPanel implements ActionListener {
    private ThisFieldsTableModel model;
    private JTable table;
    private JComboBox classBox;
    private JLabel titleLabel;
    private JButton inspectButton;
    private JButton unsortButton;
    private boolean controlsEnabled = true;
    private boolean nameColumnShown = !"false".equals(LayoutMetrics.load("this.name"));
    private boolean typeColumnShown = !"false".equals(LayoutMetrics.load("this.type"));
    private boolean valueColumnShown = !"false".equals(LayoutMetrics.load("this.value"));
    private OptionalColumnModel columns;

    ThisFieldsPanel(ThisFieldsTableModel model) {
        super(new BorderLayout());
        this.model = model;
        model.setStatusPanel(this);
        columns = new OptionalColumnModel(this);
        table = new DetailTable(model, columns, model);
        table.setTableHeader(new ThisPanelTableHeader(this, columns));
        table.getTableHeader().addMouseListener(new ThisPanelHeaderSortListener(this));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new SelectionListener(this, null));
        table.addMouseListener(new TableDoubleClickListener(this, null));
        add("Center", new JScrollPane(table));
        JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT));
        classBox = new JComboBox();
        classBox.setToolTipText("The class of this's hierarchy whose fields are shown");
        classBox.addActionListener(new StartButtonListener(this, null));
        controls.add(classBox);
        inspectButton = new JButton("Inspect");
        inspectButton.setToolTipText("Open the selected field's value in an inspector (Ctrl+Enter, double click)");
        inspectButton.setEnabled(false);
        ThisPanelInspectListener inspect = new ThisPanelInspectListener(this, null);
        inspectButton.addActionListener(inspect);
        table.registerKeyboardAction(inspect, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, KeyEvent.CTRL_MASK),
                JComponent.WHEN_FOCUSED);
        controls.add(inspectButton);
        unsortButton = new JButton("Unsort");
        unsortButton.setToolTipText("Show the fields in their declared order (Ctrl+U)");
        unsortButton.setEnabled(false);
        unsortButton.addActionListener(this);
        registerKeyboardAction(this, KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK),
                JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        controls.add(unsortButton);
        titleLabel = new JLabel();
        controls.add(titleLabel);
        add("North", controls);
    }

    // editing is refused while the class list is being replaced
    final boolean isReadOnly() {
        return !controlsEnabled;
    }

    // the engine has sent the fields; dataChanged: the rows are new
    final void rowsUpdated(boolean flag, boolean dataChanged) {
        if (dataChanged) {
            table.clearSelection();
            unsortButton.setEnabled(false);
        }
    }

    final void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
        classBox.setEnabled(enabled);
    }

    final void setOptionsModel(ComboBoxModel options) {
        classBox.setModel(options == null ? new DefaultComboBoxModel() : options);
    }

    // className: the class of the object shown (null: none); name: what it is (this); id: its unique id
    final void showSelection(String className, String name, long id) {
        titleLabel.setText(className == null ? "" : name + ": " + className + " (id=" + id + ")");
    }

    // the column chooser: ThisColumnsDialog's three boxes are the name, type and value columns, kept in the settings
    final void chooseColumns(DebugContext context) {
        ThisColumnsDialog dialog = new ThisColumnsDialog(context);
        dialog.setOptions(nameColumnShown, typeColumnShown, valueColumnShown);
        dialog.showCentered();
        if (dialog.isConfirmed()) {
            columns.applyColumns(dialog.isNameColumnChosen(), dialog.isTypeColumnChosen(),
                    dialog.isValueColumnChosen());
            LayoutMetrics.save("this.name", String.valueOf(nameColumnShown));
            LayoutMetrics.save("this.type", String.valueOf(typeColumnShown));
            LayoutMetrics.save("this.value", String.valueOf(valueColumnShown));
        }
    }

    static JTable getTable(ThisFieldsPanel panel) {
        return panel.table;
    }

    static ThisFieldsTableModel getModel(ThisFieldsPanel panel) {
        return panel.model;
    }

    static ThisFieldsTableModel getSorter(ThisFieldsPanel panel) {
        return panel.model;
    }

    static JButton getInspectButton(ThisFieldsPanel panel) {
        return panel.inspectButton;
    }

    static JButton getUnsortButton(ThisFieldsPanel panel) {
        return panel.unsortButton;
    }

    // the selected row changed: the inspect button follows
    static void onRowSelected(ThisFieldsPanel panel, int row) {
        panel.inspectButton.setEnabled(row >= 0 && row < panel.model.getRowCount());
    }

    static void performAction(ThisFieldsPanel panel) {
        openSelected(panel);
    }

    // Unsort: back to the order of the declarations
    public final void actionPerformed(ActionEvent e) {
        try {
            if (unsortButton.isEnabled()) {
                int row = model.sortRows(true, table.getSelectedRow(), -1);
                if (row >= 0) {
                    table.setRowSelectionInterval(row, row);
                }
                unsortButton.setEnabled(false);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // shows the fields of the class chosen in the combo box
    static void start(ThisFieldsPanel panel) {
        int index = panel.classBox.getSelectedIndex();
        if (panel.controlsEnabled && index >= 0) {
            panel.model.runAction(index);
        }
    }

    // opens the selected field's value in an inspector
    static void openSelected(ThisFieldsPanel panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.openDetails(row);
        }
    }

    static String getHeaderTip(ThisFieldsPanel panel, int column) {
        int col = column < 0 ? -1 : panel.table.convertColumnIndexToModel(column);
        if (col == 0) {
            return "The field";
        }
        if (col == 1) {
            return "Its value (edit to set it)";
        }
        if (col == 2) {
            return "Its type";
        }
        return null;
    }

    static boolean isNameColumnShown(ThisFieldsPanel panel) {
        return panel.nameColumnShown;
    }

    static void setNameColumnShown(ThisFieldsPanel panel, boolean shown) {
        panel.nameColumnShown = shown;
    }

    static boolean isTypeColumnShown(ThisFieldsPanel panel) {
        return panel.typeColumnShown;
    }

    static void setTypeColumnShown(ThisFieldsPanel panel, boolean shown) {
        panel.typeColumnShown = shown;
    }

    static boolean isValueColumnShown(ThisFieldsPanel panel) {
        return panel.valueColumnShown;
    }

    static void setValueColumnShown(ThisFieldsPanel panel, boolean shown) {
        panel.valueColumnShown = shown;
    }
}
