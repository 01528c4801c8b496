/*
 * Runs a LogTable's menu commands by comparing the event source with the table's clear and
 * auto-scroll items, then clearing the log or turning auto-scroll off or on.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuCommandListener implements ActionListener {
    final LogTable owner;

    MenuCommandListener(LogTable logTable) {
        this.owner = logTable;
    }

    public final void actionPerformed(ActionEvent evt) {
        // Every source must be a JMenuItem; one matching none of the three items does nothing.
        JMenuItem source = (JMenuItem)evt.getSource();
        if (source == LogTable.getClearItem(owner)) {
            LogTable.clearLog(owner);
        }
        else if (source == LogTable.getAutoScrollOffItem(owner)) {
            LogTable.setAutoScroll(owner, false);
        }
        else if (source == LogTable.getAutoScrollOnItem(owner)) {
            LogTable.setAutoScroll(owner, true);
        }
    }
}
