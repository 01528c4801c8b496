package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener implements ListSelectionListener {
    final DebugTable owner;

    public final void valueChanged(ListSelectionEvent evt) {
        try {
            if (evt.getValueIsAdjusting() == false) {
                int index = DebugTable.getTable(owner).getSelectedRow();
                DebugTable.selectRow(owner, index);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private RowSelectionListener(DebugTable selectionPanel) {
        this.owner = selectionPanel;
    }

    RowSelectionListener(DebugTable selectionPanel,Placeholder1 nullCheck) {
        this(selectionPanel);
    }
}
