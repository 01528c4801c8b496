package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonsActionListener implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ButtonsActionListener(final ComboHost comboHost) {

		super();

		this.owner = comboHost;
	}

	// Called by the owner; the second argument only selects this constructor.
	ButtonsActionListener(final ComboHost comboHost, final ComboHostAccess access) {

		this(comboHost);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			final JButton source = (JButton) event.getSource();
			if (source == ComboHost.getPrevButton(this.owner)) {
				ComboHost.goPrevious(this.owner);
			} else if (source == ComboHost.getNextButton(this.owner)) {
				ComboHost.goNext(this.owner);
			} else if (source == ComboHost.getResetButton(this.owner)) {
				ComboHost.reset(this.owner);
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final ComboHost owner;

}
