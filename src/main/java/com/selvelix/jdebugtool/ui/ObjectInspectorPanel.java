package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

// The object inspector: one tab of the inspector window, the fields of one object by class of its hierarchy.
final class ObjectInspectorPanel extends JPanel {
    private static final String[] tooltips = {"Name of the field", "Value of the field", "Declared type of the field"};
    private final StringBuffer buffer = new StringBuffer();
    private DebugContext context;
    private InspectorFieldsTableModel model;
    private TabbedWindow window;
    private JTable table;
    private JComboBox comboBox;
    private JLabel titleLabel;
    private JButton sortButton;
    private JButton watchButton;
    private JMenuItem openItem;
    private JMenuItem detailsItem;
    private JMenuItem copyItem;
    private JMenuItem checkItem;
    private JMenuItem uncheckItem;
    private JMenuItem refreshItem;
    private JMenuItem removeItem;
    private JMenuItem clearItem;
    private JMenuItem helpItem;
    private boolean active;

    ObjectInspectorPanel(DebugContext context, InspectorFieldsTableModel model, TabbedWindow window) {
        super(new BorderLayout());
        this.context = context;
        this.model = model;
        this.window = window;
        model.setControls(this);
        table = new JTable(model);
        table.setTableHeader(new TableHeaderWithTooltip(this, table.getColumnModel()));
        table.getTableHeader().addMouseListener(new TableHeaderClickListener(this, null));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
        table.addMouseListener(new InspectorDoubleClickListener(this, null));
        JPopupMenu menu = createPopupMenu();
        table.addMouseListener(new PopupMouseListener(menu));
        JScrollPane scrollPane = new JScrollPane(table);
        scrollPane.addMouseListener(new PopupMouseListener(menu));
        add(scrollPane, BorderLayout.CENTER);
        add(createControls(), BorderLayout.NORTH);
        HelpKeyBinding.bindHelpKey(context, this, "inspector");
        selectRow(this, -1);
    }

    private JPanel createControls() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        comboBox = new JComboBox();
        comboBox.setToolTipText("The class of the object's hierarchy whose fields are shown");
        comboBox.setKeySelectionManager(new KeyNavigationManager(this));
        comboBox.addActionListener(new InspectorClassComboListener(this, null));
        panel.add(comboBox);
        sortButton = new JButton("Unsort");
        sortButton.setToolTipText("Show the fields in their declared order");
        sortButton.setEnabled(false);
        sortButton.addActionListener(new InspectorUnsortButtonListener(this, null));
        panel.add(sortButton);
        watchButton = new JButton("Watch");
        watchButton.setToolTipText("Stop where the selected field is read or written");
        watchButton.addActionListener(new InspectorWatchButtonListener(this, null));
        panel.add(watchButton);
        JButton helpButton = new JButton("Help");
        helpButton.addActionListener(new InspectorHelpButtonListener(this, null));
        panel.add(helpButton);
        titleLabel = new JLabel();
        panel.add(titleLabel);
        return panel;
    }

    private JPopupMenu createPopupMenu() {
        ObjectInspectorMenuListener listener = new ObjectInspectorMenuListener(this, null);
        JPopupMenu menu = new JPopupMenu();
        openItem = addItem(menu, listener, "Open", KeyEvent.VK_O);
        detailsItem = addItem(menu, listener, "toString", KeyEvent.VK_T);
        copyItem = addItem(menu, listener, "Copy name", KeyEvent.VK_C);
        menu.addSeparator();
        checkItem = addItem(menu, listener, "Show all as hex", KeyEvent.VK_X);
        uncheckItem = addItem(menu, listener, "Show all as decimal", KeyEvent.VK_D);
        refreshItem = addItem(menu, listener, "Refresh", KeyEvent.VK_R);
        menu.addSeparator();
        removeItem = addItem(menu, listener, "Close tab", KeyEvent.VK_L);
        clearItem = addItem(menu, listener, "Close all tabs", KeyEvent.VK_A);
        menu.addSeparator();
        helpItem = addItem(menu, listener, "Help", KeyEvent.VK_H);
        helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
        return menu;
    }

    private static JMenuItem addItem(JPopupMenu menu, ObjectInspectorMenuListener listener, String text, int mnemonic) {
        JMenuItem item = new JMenuItem(text, mnemonic);
        item.addActionListener(listener);
        menu.add(item);
        return item;
    }

    // The engine has sent new values; rebuilt: the rows are new.
    final void dataChanged(boolean flag, boolean rebuilt) {
        if (rebuilt) {
            table.clearSelection();
            sortButton.setEnabled(false);
        }
        selectRow(this, table.getSelectedRow());
    }

    final boolean isReadOnly() {
        return model == null;
    }

    final void setActive(boolean on) {
        active = on;
    }

    final void setOptionsModel(ComboBoxModel options) {
        comboBox.setModel(options == null ? new DefaultComboBoxModel() : options);
    }

    final void showOption(String option, String title, long stamp) {
        titleLabel.setText(title);
        window.updateTabTitle(this, option, title);
    }

    final long getIdentity() {
        return model.getTimeStamp();
    }

    final void markBusy() {
        table.setCursor(Cursors.BUSY);
    }

    final void dispose() {
        if (model != null) {
            model.release();
        }
        model = null;
    }

    // The watch button: a watchpoint on the selected field.
    final void execute() {
        model.executeRow(table.getSelectedRow());
    }

    static void selectRow(ObjectInspectorPanel panel, int row) {
        boolean selected = row >= 0 && panel.model != null && row < panel.model.getRowCount();
        panel.watchButton.setEnabled(selected);
        panel.openItem.setEnabled(selected && panel.model.isTruncated(row, false));
        panel.detailsItem.setEnabled(selected);
        panel.copyItem.setEnabled(selected);
    }

    static void handleAction(ObjectInspectorPanel panel) {
        int index = panel.comboBox.getSelectedIndex();
        if (panel.active && index >= 0) {
            panel.model.refreshRow(index);
        }
    }

    static void handleClick(ObjectInspectorPanel panel) {
        int row = panel.model.sortRows(true, panel.table.getSelectedRow(), -1);
        if (row >= 0) {
            panel.table.setRowSelectionInterval(row, row);
        }
        panel.sortButton.setEnabled(false);
    }

    static void onDoubleClick(ObjectInspectorPanel panel) {
        openSelection(panel);
    }

    static void openSelection(ObjectInspectorPanel panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.openDetails(row);
        }
    }

    // toString of the selected value in the details window; an object's text may come later from the target.
    static void showDetails(ObjectInspectorPanel panel) {
        int row = panel.table.getSelectedRow();
        if (row < 0) {
            return;
        }
        panel.buffer.setLength(0);
        String text = panel.model.exportRow(panel.buffer, row);
        if (text == null && panel.buffer.length() > 0) {
            text = panel.buffer.toString();
        }
        if (text != null) {
            panel.context.showDetails("", panel.model.getValueAt(row, 2) + " ", (String) panel.model.getValueAt(row, 0), " = " + text);
        }
    }

    static void copySelection(ObjectInspectorPanel panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.copyValue(false, row);
        }
    }

    static void setAllChecked(ObjectInspectorPanel panel, boolean checked) {
        int count = panel.model.getRowCount();
        for (int i = 0; i < count; i++) {
            panel.model.setRowActive(i, checked);
        }
    }

    static void refresh(ObjectInspectorPanel panel) {
        handleAction(panel);
    }

    static void removeSelection(ObjectInspectorPanel panel) {
        panel.window.closeCurrentTab();
    }

    static void clear(ObjectInspectorPanel panel) {
        panel.window.closeAllTabs();
    }

    static String getColumnTooltip(ObjectInspectorPanel panel, int column) {
        return column >= 0 && column < tooltips.length ? tooltips[column] : null;
    }

    static ObjectInspectorPanel getController(ObjectInspectorPanel panel) {
        return panel;
    }

    static DebugContext getContext(ObjectInspectorPanel panel) {
        return panel.context;
    }

    static DebugContext getApplication(ObjectInspectorPanel panel) {
        return panel.context;
    }

    static JTable getTable(ObjectInspectorPanel panel) {
        return panel.table;
    }

    static InspectorFieldsTableModel getModel(ObjectInspectorPanel panel) {
        return panel.model;
    }

    static InspectorFieldsTableModel getTableModel(ObjectInspectorPanel panel) {
        return panel.model;
    }

    static JButton getSortButton(ObjectInspectorPanel panel) {
        return panel.sortButton;
    }

    static JComboBox getComboBox(ObjectInspectorPanel panel) {
        return panel.comboBox;
    }

    static JMenuItem getOpenItem(ObjectInspectorPanel panel) {
        return panel.openItem;
    }

    static JMenuItem getDetailsItem(ObjectInspectorPanel panel) {
        return panel.detailsItem;
    }

    static JMenuItem getCopyItem(ObjectInspectorPanel panel) {
        return panel.copyItem;
    }

    static JMenuItem getCheckItem(ObjectInspectorPanel panel) {
        return panel.checkItem;
    }

    static JMenuItem getUncheckItem(ObjectInspectorPanel panel) {
        return panel.uncheckItem;
    }

    static JMenuItem getRefreshItem(ObjectInspectorPanel panel) {
        return panel.refreshItem;
    }

    static JMenuItem getRemoveItem(ObjectInspectorPanel panel) {
        return panel.removeItem;
    }

    static JMenuItem getClearItem(ObjectInspectorPanel panel) {
        return panel.clearItem;
    }

    static JMenuItem getHelpItem(ObjectInspectorPanel panel) {
        return panel.helpItem;
    }
}
