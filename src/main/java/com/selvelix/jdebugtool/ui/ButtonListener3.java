/*
 * Handles clicks on the column chooser dialog's buttons. OK marks the dialog confirmed and then
 * closes it, Cancel closes it without confirming, and any other source is ignored.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonListener3 implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ButtonListener3(final ColumnChooserDialog dialog) {

		super();

		this.owner = dialog;
	}

	// Called by the owner; the second argument only selects this constructor.
	ButtonListener3(final ColumnChooserDialog dialog, final SettingsDialogAccess access) {

		this(dialog);
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			// The cast expects a JButton source; a ClassCastException from any other source is
			// caught below and passed to ErrorReporter.
			final JButton source = (JButton) event.getSource();
			if (source == ColumnChooserDialog.getOkButton(this.owner)) {
				ColumnChooserDialog.setConfirmed(this.owner, true);
				this.owner.close();
			} else if (source == ColumnChooserDialog.getCancelButton(this.owner)) {
				this.owner.close();
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}

	}

	final ColumnChooserDialog owner;

}
