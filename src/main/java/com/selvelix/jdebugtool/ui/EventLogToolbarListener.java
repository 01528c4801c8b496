package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class EventLogToolbarListener implements ActionListener {
    final EventLogPanel owner;

    EventLogToolbarListener(EventLogPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JButton button = (JButton) event.getSource();
            if (button == EventLogPanel.getRefreshButton(owner)) {
                owner.refresh();
            } else if (button == EventLogPanel.getClearButton(owner)) {
                EventLogPanel.clearEntries(owner);
            } else if (button == EventLogPanel.getSaveButton(owner)) {
                EventLogPanel.saveLog(owner);
            } else if (button == EventLogPanel.getExportButton(owner)) {
                EventLogPanel.exportLog(owner);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
