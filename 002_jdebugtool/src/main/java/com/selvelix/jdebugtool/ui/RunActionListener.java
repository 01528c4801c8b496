package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RunActionListener implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private RunActionListener(final ColumnTableView arrayPage) {

		super();

		this.owner = arrayPage;
	}

	// Called by the owner; the second argument only selects this constructor.
	RunActionListener(final ColumnTableView arrayPage, final SortableTableAccess access) {

		this(arrayPage);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			ColumnTableView.getController(this.owner).refresh();
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final ColumnTableView owner;

}
