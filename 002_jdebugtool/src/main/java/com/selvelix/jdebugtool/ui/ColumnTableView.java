package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

// A tab of the inspector window that shows one page of an array.
final class ColumnTableView extends JPanel {
    private TraceRecord record;
    private JTable table;

    ColumnTableView(DebugContext context, TabbedWindow window, TraceRecord record) {
        super(new BorderLayout());
        this.record = record;
        table = new JTable(record);
        add(new JScrollPane(table), BorderLayout.CENTER);
    }

    final long getStamp() {
        return record.getStamp();
    }

    final int getLine() {
        return record.getLine();
    }

    final int getDepth() {
        return record.getDepth();
    }

    final void markBusy() {
        table.setCursor(Cursors.BUSY);
    }

    final void dispose() {
        record.activate();
    }
}
