/*
 * Keeps the list panel's remove button enabled only while its list has a selection.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionEnableListener implements ListSelectionListener {
    final ListPanel owner;

    SelectionEnableListener(ListPanel owner) {
        this.owner = owner;
    }

    public final void valueChanged(ListSelectionEvent event) {
        try {
            // Events fired while the selection is still adjusting are skipped, so the button
            // updates once the selection settles; errors go to ErrorReporter.
            if (!event.getValueIsAdjusting()) {
                boolean isEmpty = ListPanel.getList(owner).isSelectionEmpty();
                ListPanel.getRemoveButton(owner).setEnabled(!isEmpty);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
