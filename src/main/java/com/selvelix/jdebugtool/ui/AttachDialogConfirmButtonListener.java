package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class AttachDialogConfirmButtonListener implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private AttachDialogConfirmButtonListener(final AttachDialog dialog) {

		super();

		this.owner = dialog;
	}

	// Called by the owner; the second argument only selects this constructor.
	AttachDialogConfirmButtonListener(final AttachDialog dialog, final ActionDialogAccess access) {

		this(dialog);
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public void actionPerformed(final ActionEvent event) {

		try {
			final JButton source = (JButton) event.getSource();
			if (source == AttachDialog.getOkButton(this.owner)) {
				AttachDialog.apply(this.owner);
			} else if (source == AttachDialog.getCancelButton(this.owner)) {
				this.owner.cancel();
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final AttachDialog owner;

}
