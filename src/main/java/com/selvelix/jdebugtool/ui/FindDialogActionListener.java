package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FindDialogActionListener implements ActionListener {

	final FindDialog owner;

	private FindDialogActionListener(FindDialog dialog) {
		this.owner = dialog;
	}

	final public void actionPerformed(ActionEvent event) {
		try {
			FindDialog.handleAction(owner);
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	FindDialogActionListener(FindDialog dialog, FindDialogAccess access) {
		this(dialog);
	}

}
