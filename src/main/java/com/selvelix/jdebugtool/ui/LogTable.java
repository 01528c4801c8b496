package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

// The event log: the events of the target, filtered by a text and sorted by a click on a column's header.
final class LogTable extends JPanel {
    private final LogRecordModel model = new LogRecordModel();
    private final JTable table;
    private final JTextField filterField = new JTextField(20);
    private final JButton sortButton = new JButton("Apply");
    private final JMenuItem clearItem = new JMenuItem("Clear");
    private final JMenuItem autoScrollOnItem = new JRadioButtonMenuItem("Auto-scroll On");
    private final JMenuItem autoScrollOffItem = new JRadioButtonMenuItem("Auto-scroll Off");
    private final JMenuItem copyItem = new JMenuItem("Copy");
    private final JMenuItem saveItem = new JMenuItem("Save...");
    private final JMenuItem helpItem = new JMenuItem("Help");
    private final DebugContext context;
    private boolean autoScroll = !"false".equals(LayoutMetrics.load("log.autoscroll"));
    // the columns shown: time, thread, location, message, source, level, mode
    private final boolean[] shown = {true, false, false, true, true, true, false};

    LogTable(DebugContext context) {
        super(new BorderLayout());
        this.context = context;
        String columns = LayoutMetrics.load("log.columns");
        for (int i = 0; columns != null && i < shown.length && i < columns.length(); i++) {
            shown[i] = columns.charAt(i) == '1';
        }
        table = new JTable(model, new EventLogColumnModel(this));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().addMouseListener(new EventLogHeaderSortListener(this, null));
        JPopupMenu popup = new JPopupMenu();
        MenuCommandListener listener = new MenuCommandListener(this);
        ButtonGroup group = new ButtonGroup();
        JMenuItem[] items = {clearItem, autoScrollOnItem, autoScrollOffItem};
        for (int i = 0; i < items.length; i++) {
            items[i].addActionListener(listener);
            popup.add(items[i]);
        }
        group.add(autoScrollOnItem);
        group.add(autoScrollOffItem);
        popup.addSeparator();
        EventLogMenuListener fileListener = new EventLogMenuListener(this, null);
        JMenuItem[] fileItems = {copyItem, saveItem, helpItem};
        for (int i = 0; i < fileItems.length; i++) {
            fileItems[i].addActionListener(fileListener);
            popup.add(fileItems[i]);
        }
        (autoScroll ? autoScrollOnItem : autoScrollOffItem).setSelected(true);
        table.addMouseListener(new PopupMouseListener(popup));
        add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel filterPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        filterPanel.add(new JLabel("Filter:"));
        EventLogFilterListener apply = new EventLogFilterListener(this);
        filterField.setToolTipText("Show only the events whose message holds this text");
        filterField.addActionListener(apply);
        filterPanel.add(filterField);
        sortButton.setToolTipText("Apply the filter and show the events in the order they came");
        sortButton.addActionListener(apply);
        filterPanel.add(sortButton);
        add(filterPanel, BorderLayout.SOUTH);
        HelpKeyBinding.bindHelpKey(context, this, "log");
    }

    // an event: its level (2 info, 3 warning, 4 error), its source, its message
    final void addRecord(int level, String source, String message) {
        LogRecord record = new LogRecord();
        record.setTime(System.currentTimeMillis());
        record.setLevel(level);
        record.setMode(level);
        record.setSource(source);
        record.setMessage(message);
        model.add(record);
        if (autoScroll && model.getRowCount() > 0) {
            table.scrollRectToVisible(table.getCellRect(model.getRowCount() - 1, 0, true));
        }
    }

    // the column chooser of the log: the columns chosen are shown, and kept
    final void chooseColumns(DebugContext context) {
        String[] names = {"Time", "Thread", "Location", "Message", "Source", "Level", "Mode"};
        ColumnChooserDialog dialog = new ColumnChooserDialog(context, "Columns of Event Log", names, shown.clone());
        dialog.showCentered();
        if (dialog.isConfirmed()) {
            ((EventLogColumnModel) table.getColumnModel()).refreshColumns(dialog.isSelected(0), dialog.isSelected(1),
                    dialog.isSelected(2), dialog.isSelected(3), dialog.isSelected(4), dialog.isSelected(5),
                    dialog.isSelected(6));
        }
    }

    final void applyFilter() {
        model.setFilter(filterField.getText());
    }

    final LogRecordModel getRecords() {
        return model;
    }

    static JTable getTable(LogTable log) {
        return log.table;
    }

    static LogRecordModel getModel(LogTable log) {
        return log.model;
    }

    static LogRecordModel getLogModel(LogTable log) {
        return log.model;
    }

    static JButton getSortButton(LogTable log) {
        return log.sortButton;
    }

    static JMenuItem getClearItem(LogTable log) {
        return log.clearItem;
    }

    static JMenuItem getAutoScrollOnItem(LogTable log) {
        return log.autoScrollOnItem;
    }

    static JMenuItem getAutoScrollOffItem(LogTable log) {
        return log.autoScrollOffItem;
    }

    // the shown rows as text, one a line, the columns tab-separated
    private String rowsText(int[] rows) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            for (int c = 0; c < model.getColumnCount(); c++) {
                buffer.append(c == 0 ? "" : "\t").append(model.getValueAt(rows[i], c));
            }
            buffer.append('\n');
        }
        return buffer.toString();
    }

    static JMenuItem getCopyItem(LogTable log) {
        return log.copyItem;
    }

    static JMenuItem getSaveItem(LogTable log) {
        return log.saveItem;
    }

    static JMenuItem getHelpItem(LogTable log) {
        return log.helpItem;
    }

    // the log is a tab of the main window: it has no close item
    static JMenuItem getCloseItem(LogTable log) {
        return null;
    }

    static void close(LogTable log) {
    }

    static DebugContext getContext(LogTable log) {
        return log.context;
    }

    static void copy(LogTable log) {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(log.rowsText(log.table.getSelectedRows())), null);
    }

    static void save(LogTable log) throws IOException {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(log) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        int[] rows = new int[log.model.getRowCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = i;
        }
        Writer out = new FileWriter(chooser.getSelectedFile());
        try {
            out.write(log.rowsText(rows));
        } finally {
            out.close();
        }
    }

    static void clearLog(LogTable log) {
        log.model.clear();
    }

    static void setAutoScroll(LogTable log, boolean on) {
        log.autoScroll = on;
        LayoutMetrics.save("log.autoscroll", String.valueOf(on));
    }

    private static void setShown(LogTable log, int column, boolean on) {
        log.shown[column] = on;
        StringBuffer flags = new StringBuffer();
        for (int i = 0; i < log.shown.length; i++) {
            flags.append(log.shown[i] ? '1' : '0');
        }
        LayoutMetrics.save("log.columns", flags.toString());
    }

    static boolean isIndexColumnShown(LogTable log) {
        return log.shown[0];
    }

    static void setIndexColumnShown(LogTable log, boolean on) {
        setShown(log, 0, on);
    }

    static boolean isTypeColumnShown(LogTable log) {
        return log.shown[1];
    }

    static void setTypeColumnShown(LogTable log, boolean on) {
        setShown(log, 1, on);
    }

    static boolean isNameColumnShown(LogTable log) {
        return log.shown[2];
    }

    static void setNameColumnShown(LogTable log, boolean on) {
        setShown(log, 2, on);
    }

    static boolean isValueColumnShown(LogTable log) {
        return log.shown[3];
    }

    static void setValueColumnShown(LogTable log, boolean on) {
        setShown(log, 3, on);
    }

    static boolean isInfoColumnShown(LogTable log) {
        return log.shown[4];
    }

    static void setInfoColumnShown(LogTable log, boolean on) {
        setShown(log, 4, on);
    }

    static boolean isIconColumnShown(LogTable log) {
        return log.shown[5];
    }

    static void setIconColumnShown(LogTable log, boolean on) {
        setShown(log, 5, on);
    }

    static boolean isActionColumnShown(LogTable log) {
        return log.shown[6];
    }

    static void setActionColumnShown(LogTable log, boolean on) {
        setShown(log, 6, on);
    }
}
