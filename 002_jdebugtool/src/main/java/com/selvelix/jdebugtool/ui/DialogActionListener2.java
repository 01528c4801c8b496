package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogActionListener2 implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private DialogActionListener2(final ClearController dialog) {

		super();

		this.owner = dialog;
	}

	// Called by the owner; the second argument only selects this constructor.
	DialogActionListener2(final ClearController dialog, final ActionDialogAccess access) {

		this(dialog);
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public void actionPerformed(final ActionEvent event) {

		try {
			final JButton source = (JButton) event.getSource();
			if (source == ClearController.getOkButton(this.owner)) {
				ClearController.apply(this.owner);
			} else if (source == ClearController.getCancelButton(this.owner)) {
				this.owner.cancel();
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final ClearController owner;

}
