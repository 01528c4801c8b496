package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ArrayPageRefreshListener implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ArrayPageRefreshListener(final ArrayPagePanel arrayPage) {

		super();

		this.owner = arrayPage;
	}

	// Called by the owner; the second argument only selects this constructor.
	ArrayPageRefreshListener(final ArrayPagePanel arrayPage, final SortableTableAccess access) {

		this(arrayPage);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			ArrayPagePanel.getController(this.owner).refresh();
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final ArrayPagePanel owner;

}
