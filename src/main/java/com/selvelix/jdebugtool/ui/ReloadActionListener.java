/*
 * Reloads the owning HelpSession each time its action fires. Any Throwable from the reload goes to
 * ErrorReporter instead of propagating out of actionPerformed.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadActionListener implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ReloadActionListener(final HelpSession helpWindow) {

		super();

		this.owner = helpWindow;
	}

	// Called by the owner; the second argument only selects this constructor.
	ReloadActionListener(final HelpSession helpWindow, final HelpSessionAccess access) {

		this(helpWindow);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			HelpSession.reload(this.owner);
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}

	}

	final HelpSession owner;

}
