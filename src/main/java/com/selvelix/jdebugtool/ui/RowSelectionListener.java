/*
 * Passes the selected row of a LocalsPanel's table to the panel once a selection change is final.
 * Errors are reported through ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener implements ListSelectionListener {
    final LocalsPanel owner;

    public final void valueChanged(ListSelectionEvent evt) {
        try {
            // Skipping adjusting events avoids a call for each intermediate row during a drag; an
            // empty selection passes -1 on.
            if (evt.getValueIsAdjusting() == false) {
                int index = LocalsPanel.getTable(owner).getSelectedRow();
                LocalsPanel.selectRow(owner, index);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private RowSelectionListener(LocalsPanel panel) {
        this.owner = panel;
    }

    RowSelectionListener(LocalsPanel panel,LocalsPanelListenerAccess tag) {
        this(panel);
    }
}
