package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorUnsortButtonListener implements ActionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private InspectorUnsortButtonListener(final ObjectInspectorPanel controlPanel) {

		super();

		this.owner = controlPanel;
	}

	// Called by the owner; the second argument only selects this constructor.
	InspectorUnsortButtonListener(final ObjectInspectorPanel controlPanel, final ObjectInspectorAccess access) {

		this(controlPanel);
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {

		try {
			ObjectInspectorPanel.handleClick(this.owner);
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final ObjectInspectorPanel owner;

}
