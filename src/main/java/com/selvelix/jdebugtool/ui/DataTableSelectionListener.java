package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Notifies the owning column model when the list selection changes.
 */
final class DataTableSelectionListener implements ListSelectionListener {

    final DataTablePanel owner;

    private DataTableSelectionListener(DataTablePanel owner) {
    	this.owner = owner;
    }

    /**
     * Only reacts once the selection has stopped adjusting.
     * @param e
     */
	public final void valueChanged(ListSelectionEvent e) {
		try {
			if ( ! e.getValueIsAdjusting()) {
				owner.update();
			}
		}
		catch (Throwable _ex) {			
			ErrorReporter.report(_ex);
		}
	}

    DataTableSelectionListener(DataTablePanel owner, EmptyMarker access) {
        this(owner);
    }

}
