package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogButtonListener4 implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private DialogButtonListener4(final ConfirmationDialog confirmView) {

		super();

		this.owner = confirmView;
	}

	// Called by the owner; the second argument only selects this constructor.
	DialogButtonListener4(final ConfirmationDialog confirmView, final ConfirmDialogAccess access) {

		this(confirmView);
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			final JButton source = (JButton) event.getSource();
			if (source == ConfirmationDialog.getOkButton(this.owner)) {
				ConfirmationDialog.setConfirmed(this.owner, true);
				this.owner.close();
			} else if (source == ConfirmationDialog.getCancelButton(this.owner)) {
				this.owner.close();
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}

	}

	final ConfirmationDialog owner;

}
