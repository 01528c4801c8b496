package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class FindDialogButtonListener implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private FindDialogButtonListener(final FindDialog dialog) {

		super();

		this.owner = dialog;
	}

	// Called by the owner; the second argument only selects this constructor.
	FindDialogButtonListener(final FindDialog dialog, final FindDialogAccess access) {

		this(dialog);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			final JButton source = (JButton) event.getSource();
			if (source == FindDialog.getPrevButton(this.owner)) {
				FindDialog.goPrevious(this.owner);
			} else if (source == FindDialog.getNextButton(this.owner)) {
				FindDialog.goNext(this.owner);
			} else if (source == FindDialog.getResetButton(this.owner)) {
				FindDialog.reset(this.owner);
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final FindDialog owner;

}
