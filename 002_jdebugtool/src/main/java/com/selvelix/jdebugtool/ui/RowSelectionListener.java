package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class RowSelectionListener implements ListSelectionListener {
    final SelectionPanel owner;

    public final void valueChanged(ListSelectionEvent evt) {
        try {
            if (evt.getValueIsAdjusting() == false) {
                int index = SelectionPanel.getTable(owner).getSelectedRow();
                SelectionPanel.updateSelection(owner, index);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private RowSelectionListener(SelectionPanel selectionPanel) {
        this.owner = selectionPanel;
    }

    RowSelectionListener(SelectionPanel selectionPanel,Placeholder1 nullCheck) {
        this(selectionPanel);
    }
}
