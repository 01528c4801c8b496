package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener2 implements ListSelectionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private SelectionListener2(final TablePanel cellFormatSource) {

		super();

		this.owner = cellFormatSource;
	}

	// Called by the owner; the second argument only selects this constructor.
	SelectionListener2(final TablePanel cellFormatSource, final CellStyleSourceAccess access) {

		this(cellFormatSource);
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
