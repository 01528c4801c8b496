package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class AttachOkCancelButtonListener implements ActionListener {
	
	final AttachDialog owner;
	
	private AttachOkCancelButtonListener(final AttachDialog owner) {
		super ();
		this.owner = owner;
	}
	
	AttachOkCancelButtonListener(final AttachDialog owner, final EmptyMarker access) {
		this(owner);
	}
	
	public final void actionPerformed(final ActionEvent event) {
		try {
			final JButton button = (JButton) event.getSource();
			if (button == AttachDialog.getOkButton(owner)) {
				AttachDialog.apply(owner);
			} else if (button == AttachDialog.getCancelButton(owner)) {
				owner.cancel();
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
