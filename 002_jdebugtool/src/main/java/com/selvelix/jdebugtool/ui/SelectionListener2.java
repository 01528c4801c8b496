package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener2 implements ListSelectionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private SelectionListener2(final TablePanel panel) {

		super();

		this.owner = panel;
	}

	// Called by the owner; the second argument only selects this constructor.
	SelectionListener2(final TablePanel panel, final CellStyleSourceAccess access) {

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
