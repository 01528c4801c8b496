package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FindDialogActionListener implements ActionListener {

	final FindDialog owner;

	private FindDialogActionListener(FindDialog comboHost) {
		this.owner = comboHost;
	}

	final public void actionPerformed(ActionEvent event) {
		try {
			FindDialog.handleAction(owner);
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	FindDialogActionListener(FindDialog comboHost, FindDialogAccess access) {
		this(comboHost);
	}

}
