package com.selvelix.jdebugtool.ui;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

// The rows of the event log: its records (LogRecord) that the filter lets through.
final class LogRecordModel extends AbstractTableModel {
    private final List records = new ArrayList();
    private List rows = new ArrayList();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS");
    private String filter = "";

    public int getColumnCount() {
        return 7;
    }

    public int getRowCount() {
        return rows.size();
    }

    public Object getValueAt(int row, int column) {
        return valueOf((LogRecord) rows.get(row), column);
    }

    private Object valueOf(LogRecord record, int column) {
        switch (column) {
        case 0:
            return timeFormat.format(new Date(record.getTime()));
        case 1:
            return record.getThread();
        case 2:
            return record.getLocation();
        case 3:
            return record.getMessage();
        case 4:
            return record.getSource();
        case 5:
            return levelText(record.getLevel());
        default:
            return levelText(record.getMode());
        }
    }

    // the label LogRecord.format writes for a level or mode (2 info, 3 warning, 4 error)
    static String levelText(int level) {
        return level == 2 ? "INFO" : level == 3 ? "WARN" : level == 4 ? "ERROR" : level == 1 ? "TRACE" : "DEBUG";
    }

    // the level of a row, as text
    final String getRowText(int row) {
        return levelText(((LogRecord) rows.get(row)).getLevel());
    }

    final void add(LogRecord record) {
        records.add(record);
        record.setVisible(filter.length() == 0 || record.getMessage().indexOf(filter) >= 0);
        if (record.isVisible()) {
            rows.add(record);
            fireTableRowsInserted(rows.size() - 1, rows.size() - 1);
        }
    }

    // shows the records whose message holds the text, in the order they came
    final void setFilter(String text) {
        filter = text;
        rows = new ArrayList();
        for (int i = 0; i < records.size(); i++) {
            LogRecord record = (LogRecord) records.get(i);
            record.setVisible(filter.length() == 0 || record.getMessage().indexOf(filter) >= 0);
            if (record.isVisible()) {
                rows.add(record);
            }
        }
        fireTableDataChanged();
    }

    final void clear() {
        records.clear();
        rows = new ArrayList();
        fireTableDataChanged();
    }

    // the records shown (all: every record, the hidden ones too)
    final List getRecords(boolean all) {
        return all ? records : rows;
    }

    // sorts the rows by a column; returns where the row at index went
    final int sortRows(final boolean ascending, int index, final int column) {
        LogRecord selected = index < 0 ? null : (LogRecord) rows.get(index);
        Collections.sort(rows, new Comparator() {
            public int compare(Object a, Object b) {
                int order = String.valueOf(valueOf((LogRecord) a, column))
                        .compareTo(String.valueOf(valueOf((LogRecord) b, column)));
                return ascending ? order : -order;
            }
        });
        fireTableDataChanged();
        return selected == null ? -1 : rows.indexOf(selected);
    }
}
