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
    private JMenuItem inspectItem;
    private JMenuItem addWatchItem;
    private JMenuItem removeWatchItem;
    private JMenuItem helpItem;
    private JMenuItem removeAllItem;
    private JMenuItem refreshItem;
    private JMenuItem wholeValueItem;
    private JMenuItem allHexItem;
    private JMenuItem allDecimalItem;
    private JMenuItem copyListItem;
    private JMenuItem originalOrderItem;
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
        addWatchItem = addItem(result, listener, "Add watch", KeyEvent.VK_A);
        removeWatchItem = addItem(result, listener, "Remove watch", KeyEvent.VK_R);
        removeAllItem = addItem(result, listener, "Remove all", KeyEvent.VK_L);
        result.addSeparator();
        inspectItem = addItem(result, listener, "Inspect", KeyEvent.VK_I);
        wholeValueItem = addItem(result, listener, "Show whole value", KeyEvent.VK_W);
        allHexItem = addItem(result, listener, "Show all as hex", KeyEvent.VK_X);
        allDecimalItem = addItem(result, listener, "Show all as decimal", KeyEvent.VK_D);
        result.addSeparator();
        originalOrderItem = addItem(result, listener, "Original order", KeyEvent.VK_O);
        originalOrderItem.setEnabled(false);
        refreshItem = addItem(result, listener, "Refresh", KeyEvent.VK_F);
        copyListItem = addItem(result, listener, "Copy list", KeyEvent.VK_C);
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
        inspectItem.setEnabled(model.isRemovable(row));
        wholeValueItem.setEnabled(model.needsWarning(row, model.isChecked(row)));
        removeWatchItem.setEnabled(row >= 0);
        boolean any = model.getRowCount() > 0;
        removeAllItem.setEnabled(any);
        allHexItem.setEnabled(any);
        allDecimalItem.setEnabled(any);
        copyListItem.setEnabled(any);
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
        return originalOrderItem;
    }

    static WatchTableModel getModel(DataTablePanel panel) {
        return panel.model;
    }

    static WatchTableModel getRowModel(DataTablePanel panel) {
        return panel.model;
    }

    static String getColumnToolTip(DataTablePanel panel, int column) {
        int col = panel.table.convertColumnIndexToModel(column);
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
    static void addTypedWatch(DataTablePanel panel) {
        String expression = panel.expressionField.getText().trim();
        if (expression.length() == 0) {
            return;
        }
        panel.session.addWatch(panel.list, expression);
        panel.expressionField.setText("");
    }

    // removes the selected watch
    static void removeSelectedWatch(DataTablePanel panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.session.removeWatch(panel.list, panel.model.getRowId(row));
        }
    }

    // removes every watch of this list
    static void removeAllWatches(DataTablePanel panel) {
        for (int i = panel.model.getRowCount() - 1; i >= 0; i--) {
            panel.session.removeWatch(panel.list, panel.model.getRowId(i));
        }
    }

    // opens an inspector on the selected watch's object
    static void inspectSelectedWatch(DataTablePanel panel) {
        int row = panel.table.getSelectedRow();
        if (row >= 0) {
            panel.model.openRowDialog(row);
        }
    }

    // shows the selected watch's whole value
    static void showWholeValue(DataTablePanel panel) {
        int row = panel.table.getSelectedRow();
        if (row < 0) {
            return;
        }
        panel.buffer.setLength(0);
        String text = panel.model.resolveRowValue(panel.buffer, row);
        if (text == null) {
            text = panel.buffer.length() == 0 ? null : panel.buffer.toString();
        }
        if (text != null) {
            JOptionPane.showMessageDialog(panel, text, panel.model.getRowName(row), JOptionPane.PLAIN_MESSAGE);
        }
    }

    // decimal: every value in decimal, else in hex
    static void setAllDecimal(DataTablePanel panel, boolean decimal) {
        for (int i = 0; i < panel.model.getRowCount(); i++) {
            panel.model.setChecked(i, !decimal);
        }
        panel.update();
    }

    // puts the list's expressions on the clipboard
    static void copyWatchList(DataTablePanel panel) {
        panel.buffer.setLength(0);
        panel.model.appendRowsTo(panel.list, panel.buffer, System.getProperty("line.separator"));
        StringSelection selection = new StringSelection(panel.buffer.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    static void refresh(DataTablePanel panel) {
        panel.model.fireTableDataChanged();
    }

    // back to the order the watches were added in
    static void restoreOriginalOrder(DataTablePanel panel) {
        int row = panel.model.sortRows(true, panel.table.getSelectedRow(), -1);
        if (row >= 0) {
            panel.table.setRowSelectionInterval(row, row);
        }
        panel.originalOrderItem.setEnabled(false);
    }

    static DebugContext getHelpOwner(DataTablePanel panel) {
        return panel.context;
    }

    static JMenuItem getInspectItem(DataTablePanel panel) {
        return panel.inspectItem;
    }

    static JMenuItem getAddWatchItem(DataTablePanel panel) {
        return panel.addWatchItem;
    }

    static JMenuItem getRemoveWatchItem(DataTablePanel panel) {
        return panel.removeWatchItem;
    }

    static JMenuItem getHelpItem(DataTablePanel panel) {
        return panel.helpItem;
    }

    static JMenuItem getRemoveAllItem(DataTablePanel panel) {
        return panel.removeAllItem;
    }

    static JMenuItem getRefreshItem(DataTablePanel panel) {
        return panel.refreshItem;
    }

    static JMenuItem getWholeValueItem(DataTablePanel panel) {
        return panel.wholeValueItem;
    }

    static JMenuItem getAllHexItem(DataTablePanel panel) {
        return panel.allHexItem;
    }

    static JMenuItem getAllDecimalItem(DataTablePanel panel) {
        return panel.allDecimalItem;
    }

    static JMenuItem getCopyListItem(DataTablePanel panel) {
        return panel.copyListItem;
    }

    static JMenuItem getOriginalOrderItem(DataTablePanel panel) {
        return panel.originalOrderItem;
    }
}
