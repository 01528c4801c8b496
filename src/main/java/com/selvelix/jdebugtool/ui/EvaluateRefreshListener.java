package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EvaluateRefreshListener implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private EvaluateRefreshListener(final EvaluateDialog evaluateWindow) {

		super();

		this.owner = evaluateWindow;
	}

	// Called by the owner; the second argument only selects this constructor.
	EvaluateRefreshListener(final EvaluateDialog evaluateWindow, final DialogControllerAccess access) {

		this(evaluateWindow);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			this.owner.refresh();
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final EvaluateDialog owner;

}
