package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ArrayPageInspectListener implements ActionListener {

	final ArrayPagePanel owner;

	private ArrayPageInspectListener(ArrayPagePanel arrayPage) {
		this.owner = arrayPage;
	}

	final public void actionPerformed(ActionEvent event) {
		try {
			JMenuItem item = (JMenuItem)event.getSource();
			if (item == ArrayPagePanel.getInspectItem(owner)) {
				owner.inspectSelected();
			}
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	ArrayPageInspectListener(ArrayPagePanel arrayPage, SortableTableAccess access) {
		this(arrayPage);
	}

}
