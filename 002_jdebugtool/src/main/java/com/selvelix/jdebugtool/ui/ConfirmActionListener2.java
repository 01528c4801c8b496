package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ConfirmActionListener2 implements ActionListener {

	final ColumnTableView owner;

	private ConfirmActionListener2(ColumnTableView arrayPage) {
		this.owner = arrayPage;
	}

	final public void actionPerformed(ActionEvent event) {
		try {
			JMenuItem item = (JMenuItem)event.getSource();
			if (item == ColumnTableView.getConfirmItem(owner)) {
				owner.confirm();
			}
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	ConfirmActionListener2(ColumnTableView arrayPage, SortableTableAccess access) {
		this(arrayPage);
	}

}
