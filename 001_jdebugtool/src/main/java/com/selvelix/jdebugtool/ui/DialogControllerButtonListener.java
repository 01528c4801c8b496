package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogControllerButtonListener implements ActionListener {
	
	final DialogController owner;
	
	private DialogControllerButtonListener(final DialogController owner) {
		super ();
		this.owner = owner;
	}
	
	DialogControllerButtonListener(final DialogController owner, final DialogControllerAccess access) {
		this(owner);
	}
	
	public final void actionPerformed(final ActionEvent event) {
		try {
			final JButton button = (JButton) event.getSource();
			if (button == DialogController.okButton(owner)) {
				owner.confirm();
			} else if (button == DialogController.cancelButton(owner)) {
				DialogController.cancel(owner);
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
