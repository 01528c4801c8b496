package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// One watch list (left or right): the watched expressions with their values and types at each stop.
final class DataTablePanel extends JPanel {
    private DebugContext context;
    private DebugSession session;
    private boolean list;
    private boolean readOnly;
    private WatchTableModel model;
    private JTable table;
    private JTextField expressionField;
    private JMenuItem openItem;
    private JMenuItem saveItem;
    private JMenuItem closeItem;
    private JMenuItem helpItem;
    private JMenuItem reloadItem;
    private JMenuItem refreshItem;
    private JMenuItem aboutItem;
    private JMenuItem showAllItem;
    private JMenuItem hideAllItem;
    private JMenuItem exportItem;
    private JMenuItem defaultItem;
    private final StringBuffer buffer = new StringBuffer();

    // list: the engine's list (addWatch/removeWatch), the same flag the model was made with
    DataTablePanel(DebugContext context, DebugSession session, boolean list, WatchTableModel model, boolean readOnly) {
        super();
        this.context = context;
        this.session = session;
        this.list = list;
        this.model = model;
        this.readOnly = readOnly;
        model.setOwner(this);
        setLayout(new BorderLayout());
        expressionField = new JTextField();
        expressionField.setToolTipText("Type an expression and press Enter to watch it");
        expressionField.addActionListener(new SaveActionListener(this, null));
        add("North", expressionField);
        add("Center", createTablePane());
        update();
    }

    private final JScrollPane createTablePane() {
        table = new DetailTable(model, null, model);
        TableColumnModel columns = table.getColumnModel();
        columns.getColumn(0).setCellRenderer(new WatchExpressionRenderer(this, null));
        columns.getColumn(1).setCellRenderer(new RowCellRenderer(this, null));
        table.setTableHeader(new WatchListTableHeader(this, columns));
        table.getTableHeader().addMouseListener(new WatchListHeaderSortListener(this, null));
        table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new WatchListSelectionListener(this, null));
        PopupMouseListener popupListener = new PopupMouseListener(createPopupMenu());
        table.addMouseListener(popupListener);
        JScrollPane result = new JScrollPane(table);
        result.addMouseListener(popupListener);
        return result;
    }

    private final JPopupMenu createPopupMenu() {
        DataTablePanelMenuListener listener = new DataTablePanelMenuListener(this, null);
        JPopupMenu result = new JPopupMenu();
        saveItem = addItem(result, listener, "Add watch", KeyEvent.VK_A);
        closeItem = addItem(result, listener, "Remove watch", KeyEvent.VK_R);
        reloadItem = addItem(result, listener, "Remove all", KeyEvent.VK_L);
        result.addSeparator();
        openItem = addItem(result, listener, "Inspect", KeyEvent.VK_I);
        aboutItem = addItem(result, listener, "Show whole value", KeyEvent.VK_W);
        showAllItem = addItem(result, listener, "Show all as hex", KeyEvent.VK_X);
        hideAllItem = addItem(result, listener, "Show all as decimal", KeyEvent.VK_D);
        result.addSeparator();
        defaultItem = addItem(result, listener, "Original order", KeyEvent.VK_O);
        defaultItem.setEnabled(false);
        refreshItem = addItem(result, listener, "Refresh", KeyEvent.VK_F);
        exportItem = addItem(result, listener, "Copy list", KeyEvent.VK_C);
        result.addSeparator();
        helpItem = addItem(result, listener, "Help", KeyEvent.VK_H);
        helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
        return result;
    }

    private static JMenuItem addItem(JPopupMenu menu, DataTablePanelMenuListener listener, String text, int mnemonic) {
        JMenuItem item = new JMenuItem(text, mnemonic);
        item.addActionListener(listener);
        menu.add(item);
        return item;
    }

    // the selection or the rows changed: the items that need a row follow
    final void update() {
        int row = table.getSelectedRow();
        openItem.setEnabled(model.isRemovable(row));
        aboutItem.setEnabled(model.needsWarning(row, model.isChecked(row)));
        closeItem.setEnabled(row >= 0);
        boolean any = model.getRowCount() > 0;
        reloadItem.setEnabled(any);
        showAllItem.setEnabled(any);
        hideAllItem.setEnabled(any);
        exportItem.setEnabled(any);
    }

    final void notifyChanged() {
        update();
    }

    final void notifyChanged(boolean active) {
        update();
    }

    final boolean isReadOnly() {
        return readOnly;
    }

    final JTable getTable() {
        return table;
    }

    final WatchTableModel getSorter() {
        return model;
    }

    final JMenuItem getSortToggle() {
        return defaultItem;
    }

    static WatchTableModel getModel(DataTablePanel p) {
        return p.model;
    }

    static WatchTableModel getRowModel(DataTablePanel p) {
        return p.model;
    }

    static String getColumnToolTip(DataTablePanel p, int column) {
        int col = p.table.convertColumnIndexToModel(column);
        if (col == 0) {
            return "The watched expression";
        }
        if (col == 1) {
            return "Its value at this stop (edit to set it)";
        }
        if (col == 2) {
            return "Its type";
        }
        return null;
    }

    // adds the typed expression as a watch
    static void save(DataTablePanel p) {
        String expression = p.expressionField.getText().trim();
        if (expression.length() == 0) {
            return;
        }
        p.session.addWatch(p.list, expression);
        p.expressionField.setText("");
    }

    // removes the selected watch
    static void close(DataTablePanel p) {
        int row = p.table.getSelectedRow();
        if (row >= 0) {
            p.session.removeWatch(p.list, p.model.getRowId(row));
        }
    }

    // removes every watch of this list
    static void reload(DataTablePanel p) {
        for (int i = p.model.getRowCount() - 1; i >= 0; i--) {
            p.session.removeWatch(p.list, p.model.getRowId(i));
        }
    }

    // opens an inspector on the selected watch's object
    static void open(DataTablePanel p) {
        int row = p.table.getSelectedRow();
        if (row >= 0) {
            p.model.openRowDialog(row);
        }
    }

    // shows the selected watch's whole value
    static void about(DataTablePanel p) {
        int row = p.table.getSelectedRow();
        if (row < 0) {
            return;
        }
        p.buffer.setLength(0);
        String text = p.model.resolveRowValue(p.buffer, row);
        if (text == null) {
            text = p.buffer.length() == 0 ? null : p.buffer.toString();
        }
        if (text != null) {
            JOptionPane.showMessageDialog(p, text, p.model.getRowName(row), JOptionPane.PLAIN_MESSAGE);
        }
    }

    // hidden: every value in decimal, else in hex
    static void setDataVisible(DataTablePanel p, boolean hidden) {
        for (int i = 0; i < p.model.getRowCount(); i++) {
            p.model.setChecked(i, !hidden);
        }
        p.update();
    }

    // puts the list's expressions on the clipboard
    static void export(DataTablePanel p) {
        p.buffer.setLength(0);
        p.model.appendRowsTo(p.list, p.buffer, System.getProperty("line.separator"));
        StringSelection text = new StringSelection(p.buffer.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(text, text);
    }

    static void refresh(DataTablePanel p) {
        p.model.fireTableDataChanged();
    }

    // back to the order the watches were added in
    static void applyDefault(DataTablePanel p) {
        int row = p.model.sortRows(true, p.table.getSelectedRow(), -1);
        if (row >= 0) {
            p.table.setRowSelectionInterval(row, row);
        }
        p.defaultItem.setEnabled(false);
    }

    static DebugContext getHelpOwner(DataTablePanel p) {
        return p.context;
    }

    static JMenuItem getOpenItem(DataTablePanel p) {
        return p.openItem;
    }

    static JMenuItem getSaveItem(DataTablePanel p) {
        return p.saveItem;
    }

    static JMenuItem getCloseItem(DataTablePanel p) {
        return p.closeItem;
    }

    static JMenuItem getHelpItem(DataTablePanel p) {
        return p.helpItem;
    }

    static JMenuItem getReloadItem(DataTablePanel p) {
        return p.reloadItem;
    }

    static JMenuItem getRefreshItem(DataTablePanel p) {
        return p.refreshItem;
    }

    static JMenuItem getAboutItem(DataTablePanel p) {
        return p.aboutItem;
    }

    static JMenuItem getShowAllItem(DataTablePanel p) {
        return p.showAllItem;
    }

    static JMenuItem getHideAllItem(DataTablePanel p) {
        return p.hideAllItem;
    }

    static JMenuItem getExportItem(DataTablePanel p) {
        return p.exportItem;
    }

    static JMenuItem getDefaultItem(DataTablePanel p) {
        return p.defaultItem;
    }
}
