/*
 * Follows the thread table's selection. Once a change has settled, it looks up the row object at
 * the selected row, stores it as the window's selection and refreshes the window.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ListSelectionHandler implements ListSelectionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ListSelectionHandler(final ThreadsWindow window) {

		super();

		this.owner = window;
	}

	// Called by the owner; the second argument only selects this constructor.
	ListSelectionHandler(final ThreadsWindow window, final ThreadsWindowAccess access) {

		this(window);
	}

	@Override
	public final void valueChanged(final ListSelectionEvent e) {

		try {
			// Intermediate events during a drag or multi-step change are skipped, so the window
			// updates once per finished change.
			if (!e.getValueIsAdjusting()) {
				final int selectedIndex = ThreadsWindow.getTable(this.owner).getSelectedRow();
				ThreadsWindow.setSelected(this.owner, ThreadsWindow.getModel(this.owner).rowAt(selectedIndex));
				ThreadsWindow.update(this.owner);
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final ThreadsWindow owner;

}
