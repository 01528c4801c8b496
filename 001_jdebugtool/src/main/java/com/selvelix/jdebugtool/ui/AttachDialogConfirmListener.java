package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class AttachDialogConfirmListener implements ActionListener {
	
	final ClearController owner;
	
	private AttachDialogConfirmListener(final ClearController owner) {
		super ();
		this.owner = owner;
	}
	
	AttachDialogConfirmListener(final ClearController owner, final DialogControllerAccess access) {
		this(owner);
	}
	
	public final void actionPerformed(final ActionEvent event) {
		try {
			final JButton button = (JButton) event.getSource();
			if (button == ClearController.getOkButton(owner)) {
				ClearController.apply(owner);
			} else if (button == ClearController.getCancelButton(owner)) {
				owner.cancel();
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
