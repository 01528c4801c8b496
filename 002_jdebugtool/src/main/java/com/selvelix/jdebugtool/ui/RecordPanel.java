package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import com.selvelix.jdebugtool.jdi.SourceLocation;

final class RecordPanel extends JPanel {

    private DebugContext context;
    private SourceViewPanel navigator;
    private TableSelectionListener selectionListener;
    private ListSelectionModel selectionModel;
    private boolean syncEnabled = true;
    private LogTableModel model;
    private LocationListColumnModel columnModel;
    private JTable table;
    private boolean showClassColumn = true;
    private boolean showLocationColumn = true;
    private boolean showNumberColumn = true;
    private boolean showMethodColumn = true;
    private String title;
    private JMenuItem columnsItem;
    private JMenuItem helpItem;
    private JMenuItem unsortItem;

    RecordPanel(
            DebugContext context,
            SourceViewPanel navigator,
            LogTableModel model,
            String title) {
        super();
        this.context = context;
        this.navigator = navigator;
        if (model == null) {
            model = new LogTableModel();
        }
        this.model = model;
        this.title = title;
        setLayout(new BorderLayout());
        add(strings[0], createTablePane());
        this.setPreferredSize(new Dimension(100, 50));
    }

    final void updateColumns(
            boolean showNumber,
            boolean showClass,
            boolean showMethod,
            boolean showLocation) {
        columnModel.updateColumns(
                showNumber,
                showClass,
                showMethod,
                showLocation);
    }

    private final void chooseColumns() {
        FilterDialog dialog = new FilterDialog(context);
        dialog.setOptions(
                showNumberColumn,
                showClassColumn,
                showMethodColumn,
                showLocationColumn);
        dialog.show();
        if (!dialog.isAccepted()) {
            return;
        }
        boolean showNumber = dialog.isNumberColumnShown();
        boolean showClass = dialog.isClassColumnShown();
        boolean showMethod = dialog.isMethodColumnShown();
        boolean showLocation = dialog.isLocationColumnShown();
        columnModel.updateColumns(
                showNumber,
                showClass,
                showMethod,
                showLocation);
    }

    private final JScrollPane createTablePane() {
        columnModel = new LocationListColumnModel(this);
        table = new DetailTable(model, columnModel, model);
        table.setTableHeader(new LocationListTableHeader(this, columnModel));
        PopupMouseListener tableListener = new PopupMouseListener(createPopupMenu());
        table.addMouseListener(tableListener);
        table.getTableHeader().addMouseListener(new LocationListHeaderClickListener(this, null));
        selectionModel = table.getSelectionModel();
        selectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        selectionListener = new TableSelectionListener(this, null);
        selectionModel.addListSelectionListener(selectionListener);
        JScrollPane result = new JScrollPane(table);
        result.addMouseListener(tableListener);
        return result;
    }

    private final JPopupMenu createPopupMenu() {
        LocationListMenuListener menuListener = new LocationListMenuListener(this, null);
        JPopupMenu result = new JPopupMenu();
        unsortItem = new JMenuItem(strings[6], 110);
        unsortItem.setEnabled(false);
        unsortItem.addActionListener(menuListener);
        result.add(unsortItem);
        columnsItem = new JMenuItem(strings[5], KeyEvent.VK_C);
        columnsItem.addActionListener(menuListener);
        result.add(columnsItem);
        result.addSeparator();
        helpItem = new JMenuItem(strings[7], KeyEvent.VK_H);
        helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
        helpItem.addActionListener(menuListener);
        result.add(helpItem);
        return result;
    }

    private final String columnName(int column) {
        int col = table.convertColumnIndexToModel(column);
        if (col == 0) {
            return strings[1];
        }
        if (col == 1) {
            return strings[3];
        }
        if (col == 2) {
            return strings[4];
        }
        if (col == 3) {
            return strings[2];
        }
        return null;
    }

    private final void reselectRow() {
        int index = table.getSelectedRow();
        int row = model.sortAndIndexOf(false, index, 0);
        if (row >= 0) {
            syncEnabled = false;
            table.setRowSelectionInterval(row, row);
            syncEnabled = true;
        }
        unsortItem.setEnabled(false);
    }

    private final void showDetail(int index) {
        if (!syncEnabled) return;
        if (index < 0) return;
        SourceLocation location = model.getRow(index).getRequest();
        if (location == null) return;
        navigator.show(
                false,
                false,
                false,
                location,
                null,
                2);
    }

    static JTable getTable(RecordPanel panel) {
        return panel.table;
    }

    static LogTableModel getModel(RecordPanel panel) {
        return panel.model;
    }

    static boolean setSyncEnabled(RecordPanel panel, boolean enabled) {
        return panel.syncEnabled = enabled;
    }

    static JMenuItem getUnsortItem(RecordPanel panel) {
        return panel.unsortItem;
    }

    // the list is a tab of the main window: it has no close item
    static JMenuItem getCloseItem(RecordPanel panel) {
        return null;
    }

    static void close(RecordPanel panel) {
    }

    static void showDetailAt(RecordPanel panel, int row) {
        panel.showDetail(row);
    }

    static boolean isNumberColumnShown(RecordPanel panel) {
        return panel.showNumberColumn;
    }

    static boolean isClassColumnShown(RecordPanel panel) {
        return panel.showClassColumn;
    }

    static boolean isMethodColumnShown(RecordPanel panel) {
        return panel.showMethodColumn;
    }

    static boolean isLocationColumnShown(RecordPanel panel) {
        return panel.showLocationColumn;
    }

    static boolean setNumberColumnShown(RecordPanel panel, boolean shown) {
        return panel.showNumberColumn = shown;
    }

    static boolean setClassColumnShown(RecordPanel panel, boolean shown) {
        return panel.showClassColumn = shown;
    }

    static boolean setMethodColumnShown(RecordPanel panel, boolean shown) {
        return panel.showMethodColumn = shown;
    }

    static boolean setLocationColumnShown(RecordPanel panel, boolean shown) {
        return panel.showLocationColumn = shown;
    }

    static String columnNameAt(RecordPanel panel, int column) {
        return panel.columnName(column);
    }

    static JMenuItem getColumnsItem(RecordPanel panel) {
        return panel.columnsItem;
    }

    static void runChooseColumns(RecordPanel panel) {
        panel.chooseColumns();
    }

    static JMenuItem getHelpItem(RecordPanel panel) {
        return panel.helpItem;
    }

    static DebugContext getSession(RecordPanel panel) {
        return panel.context;
    }

    static String getTitle(RecordPanel panel) {
        return panel.title;
    }

    static void runReselectRow(RecordPanel panel) {
        panel.reselectRow();
    }

    private static String[] strings = {
        decode("\u0006\u000c\u0011\u0031\u0019\u0037"), // "Center"
        decode("\u0003\u001b\u001e\u0028\u0019\u0065\u0007\n\u0028\u001e\u0020\u001b"), // "Frame number"
        decode("\u0016\u0006\n\u0037\u001f\u0020\u0049\u0019\u002c\u0010\u0020\u0049\u001e\u002b\u0018\u0065\u0005\u0016\u002b\u0019"), // "Source file and line"
        decode("\u0006\u0005\u001e\u0036\u000f"), // "Class"
        decode("\u0008\u000c\u000b\u002d\u0013\u0021"), // "Method"
        decode("\u0006\u0006\u0013\u0030\u0011\u002b\u001a\u0051\u006b\u0052"), // "Columns..."
        decode("\u0010\u0007\u000c\u002a\u000e\u0031"), // "Unsort"
        decode("\r\u000c\u0013\u0035") }; // "Help"

    // XORs each character with a key repeating every five characters.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 69;
                break;
            case 1:
                key = 105;
                break;
            case 2:
                key = 127;
                break;
            case 3:
                key = 69;
                break;
            default:
                key = 124;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
