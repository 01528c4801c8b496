package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class BreakpointListSelectionListener implements ListSelectionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private BreakpointListSelectionListener(final TablePanel panel) {

		super();

		this.owner = panel;
	}

	// Called by the owner; the second argument only selects this constructor.
	BreakpointListSelectionListener(final TablePanel panel, final BreakpointListAccess access) {

		this(panel);
	}

	@Override
	public final void valueChanged(final ListSelectionEvent e) {

		try {
			if (!e.getValueIsAdjusting()) {
				this.owner.apply();
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final TablePanel owner;

}
