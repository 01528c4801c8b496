package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class PanelButtonListener implements ActionListener {
	
	final ButtonPanel4 owner;
	
	private PanelButtonListener(final ButtonPanel4 owner) {
		super ();
		this.owner = owner;
	}
	
	PanelButtonListener(final ButtonPanel4 owner, final EmptyMarker access) {
		this(owner);
	}
	
	public final void actionPerformed(final ActionEvent event) {
		try {
			final JButton evb = (JButton) event.getSource();
			if (evb == ButtonPanel4.okButton(owner)) {
				ButtonPanel4.target(owner).apply();
			} else if (evb == ButtonPanel4.cancelButton(owner)) {
				ButtonPanel4.cancel(owner);
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
