package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class ListSelectionHandler implements ListSelectionListener {

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ListSelectionHandler(final ColumnSettings settings) {

		super();

		this.owner = settings;
	}

	// Called by the owner; the second argument only selects this constructor.
	ListSelectionHandler(final ColumnSettings settings, final ColumnSettingsAccess access) {

		this(settings);
	}

	@Override
	public final void valueChanged(final ListSelectionEvent e) {

		try {
			if (!e.getValueIsAdjusting()) {
				final int selectedIndex = ColumnSettings.getTable(this.owner).getSelectedRow();
				ColumnSettings.setSelected(this.owner, ColumnSettings.getModel(this.owner).rowAt(selectedIndex));
				ColumnSettings.update(this.owner);
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	final ColumnSettings owner;

}
