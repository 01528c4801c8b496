package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonClickListener2 implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ButtonClickListener2(final ButtonPanel2 controlPanel) {

		super();

		this.owner = controlPanel;
	}

	// Called by the owner; the second argument only selects this constructor.
	ButtonClickListener2(final ButtonPanel2 controlPanel, final ButtonPanel2Access access) {

		this(controlPanel);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			ButtonPanel2.handleClick(this.owner);
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final ButtonPanel2 owner;

}
