package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener5 implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private RefreshActionListener5(final DialogController n_dialogController) {

		super();

		this.owner = n_dialogController;
	}

	// Called by the owner; the second argument only selects this constructor.
	RefreshActionListener5(final DialogController n_dialogController, final DialogControllerAccess access) {

		this(n_dialogController);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			this.owner.refresh();
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final DialogController owner;

}
