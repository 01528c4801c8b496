package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class WatchListSelectionListener implements ListSelectionListener {

	final DataTablePanel owner;

	private WatchListSelectionListener(DataTablePanel dataTablePanel) {
		this.owner = dataTablePanel;
	}

	final public void valueChanged(ListSelectionEvent event) {
		try {
			if (!event.getValueIsAdjusting()) {
				owner.update();
			}
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	WatchListSelectionListener(DataTablePanel dataTablePanel, DataTablePanelAccess access) {
		this(dataTablePanel);
	}

}
