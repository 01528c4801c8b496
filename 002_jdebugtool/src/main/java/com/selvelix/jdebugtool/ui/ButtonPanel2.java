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
final class ButtonPanel2 extends JPanel {
    private static final String[] tooltips = {"Name of the field", "Value of the field", "Declared type of the field"};
    private final StringBuffer buffer = new StringBuffer();
    private DebugContext context;
    private VariableTableModel2 model;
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

    ButtonPanel2(DebugContext context, VariableTableModel2 model, TabbedWindow window) {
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
        table.addMouseListener(new DoubleClickListener(this, null));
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
        comboBox.addActionListener(new ButtonActionListener14(this, null));
        panel.add(comboBox);
        sortButton = new JButton("Unsort");
        sortButton.setToolTipText("Show the fields in their declared order");
        sortButton.setEnabled(false);
        sortButton.addActionListener(new ButtonClickListener2(this, null));
        panel.add(sortButton);
        watchButton = new JButton("Watch");
        watchButton.setToolTipText("Stop where the selected field is read or written");
        watchButton.addActionListener(new ButtonActionListener12(this, null));
        panel.add(watchButton);
        JButton helpButton = new JButton("Help");
        helpButton.addActionListener(new ButtonActionListener13(this, null));
        panel.add(helpButton);
        titleLabel = new JLabel();
        panel.add(titleLabel);
        return panel;
    }

    private JPopupMenu createPopupMenu() {
        MenuActionListener2 listener = new MenuActionListener2(this, null);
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

    private static JMenuItem addItem(JPopupMenu menu, MenuActionListener2 listener, String text, int mnemonic) {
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

    static void selectRow(ButtonPanel2 panel, int row) {
        boolean selected = row >= 0 && panel.model != null && row < panel.model.getRowCount();
        panel.watchButton.setEnabled(selected);
        panel.openItem.setEnabled(selected && panel.model.isTruncated(row, false));
        panel.detailsItem.setEnabled(selected);
        panel.copyItem.setEnabled(selected);
    }

    static void handleAction(ButtonPanel2 panel) {
        int index = panel.comboBox.getSelectedIndex();
        if (panel.active && index >= 0) {
            panel.model.refreshRow(index);
        }
    }

    static void handleClick(ButtonPanel2 panel) {
        int row = panel.model.sortRows(true, panel.table.getSelectedRow(), -1);
        if (row >= 0) {
            panel.table.setRowSelectionInterval(row, row);
        }
        panel.sortButton.setEnabled(false);
    }

    static void onDoubleClick(ButtonPanel2 panel) {
        openSelection(panel);
    }

    static void openSelection(ButtonPanel2 panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.openDetails(row);
        }
    }

    // toString of the selected value in the details window; an object's text may come later from the target.
    static void showDetails(ButtonPanel2 panel) {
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

    static void copySelection(ButtonPanel2 panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.copyValue(false, row);
        }
    }

    static void setAllChecked(ButtonPanel2 panel, boolean checked) {
        int count = panel.model.getRowCount();
        for (int i = 0; i < count; i++) {
            panel.model.setRowActive(i, checked);
        }
    }

    static void refresh(ButtonPanel2 panel) {
        handleAction(panel);
    }

    static void removeSelection(ButtonPanel2 panel) {
        panel.window.closeCurrentTab();
    }

    static void clear(ButtonPanel2 panel) {
        panel.window.closeAllTabs();
    }

    static String getColumnTooltip(ButtonPanel2 panel, int column) {
        return column >= 0 && column < tooltips.length ? tooltips[column] : null;
    }

    static ButtonPanel2 getController(ButtonPanel2 panel) {
        return panel;
    }

    static DebugContext getContext(ButtonPanel2 panel) {
        return panel.context;
    }

    static DebugContext getApplication(ButtonPanel2 panel) {
        return panel.context;
    }

    static JTable getTable(ButtonPanel2 panel) {
        return panel.table;
    }

    static VariableTableModel2 getModel(ButtonPanel2 panel) {
        return panel.model;
    }

    static VariableTableModel2 getTableModel(ButtonPanel2 panel) {
        return panel.model;
    }

    static JButton getSortButton(ButtonPanel2 panel) {
        return panel.sortButton;
    }

    static JComboBox getComboBox(ButtonPanel2 panel) {
        return panel.comboBox;
    }

    static JMenuItem getOpenItem(ButtonPanel2 panel) {
        return panel.openItem;
    }

    static JMenuItem getDetailsItem(ButtonPanel2 panel) {
        return panel.detailsItem;
    }

    static JMenuItem getCopyItem(ButtonPanel2 panel) {
        return panel.copyItem;
    }

    static JMenuItem getCheckItem(ButtonPanel2 panel) {
        return panel.checkItem;
    }

    static JMenuItem getUncheckItem(ButtonPanel2 panel) {
        return panel.uncheckItem;
    }

    static JMenuItem getRefreshItem(ButtonPanel2 panel) {
        return panel.refreshItem;
    }

    static JMenuItem getRemoveItem(ButtonPanel2 panel) {
        return panel.removeItem;
    }

    static JMenuItem getClearItem(ButtonPanel2 panel) {
        return panel.clearItem;
    }

    static JMenuItem getHelpItem(ButtonPanel2 panel) {
        return panel.helpItem;
    }
}
