package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JToolBar;

// The event log's tab: its toolbar (refresh, clear, save, export) above the log.
final class EventLogPanel extends JPanel {
    private final LogTable log;
    private final JButton refreshButton = new JButton("Refresh");
    private final JButton clearButton = new JButton("Clear");
    private final JButton saveButton = new JButton("Save...");
    private final JButton exportButton = new JButton("Export...");

    EventLogPanel(DebugContext context) {
        super(new BorderLayout());
        log = new LogTable(context);
        JToolBar bar = new JToolBar();
        bar.setFloatable(false);
        EventLogToolbarListener listener = new EventLogToolbarListener(this);
        JButton[] buttons = {refreshButton, clearButton, saveButton, exportButton};
        String[] tips = {"Apply the filter again", "Remove every event", "Save the events shown to a file",
                "Save every event, the filtered ones too, to a file"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setToolTipText(tips[i]);
            buttons[i].addActionListener(listener);
            bar.add(buttons[i]);
        }
        add(bar, BorderLayout.NORTH);
        add(log, BorderLayout.CENTER);
    }

    final LogTable getLog() {
        return log;
    }

    final void refresh() {
        log.applyFilter();
    }

    static JButton getRefreshButton(EventLogPanel panel) {
        return panel.refreshButton;
    }

    static JButton getClearButton(EventLogPanel panel) {
        return panel.clearButton;
    }

    static JButton getSaveButton(EventLogPanel panel) {
        return panel.saveButton;
    }

    static JButton getExportButton(EventLogPanel panel) {
        return panel.exportButton;
    }

    static void clearEntries(EventLogPanel panel) {
        LogTable.clearLog(panel.log);
    }

    static void saveLog(EventLogPanel panel) throws IOException {
        panel.write("Save Event Log", false);
    }

    static void exportLog(EventLogPanel panel) throws IOException {
        panel.write("Export Event Log", true);
    }

    // writes the events, one a line as LogRecord formats them, to a file the user chooses
    private void write(String title, boolean all) throws IOException {
        JFileChooser chooser = new FileChooserPanel();
        chooser.setDialogTitle(title);
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        List records = log.getRecords().getRecords(all);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < records.size(); i++) {
            ((LogRecord) records.get(i)).format(text, System.getProperty("line.separator"));
        }
        FileWriter out = new FileWriter(file);
        try {
            out.write(text.toString());
        } finally {
            out.close();
        }
    }
}
