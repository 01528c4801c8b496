package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener5 implements ListSelectionListener {

	final DataTablePanel owner;

	private SelectionChangeListener5(DataTablePanel dataTablePanel) {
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

	SelectionChangeListener5(DataTablePanel dataTablePanel, DataTablePanelAccess access) {
		this(dataTablePanel);
	}

}
