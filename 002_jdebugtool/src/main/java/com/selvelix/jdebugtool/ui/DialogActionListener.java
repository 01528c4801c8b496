package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionListener implements ActionListener {

	final DialogController owner;

	private DialogActionListener(DialogController dialogController) {
		this.owner = dialogController;
	}

	final public void actionPerformed(ActionEvent e) {
		try {
			owner.apply();
		} catch (Throwable th) {
			ErrorReporter.report(th);
		}
	}

	DialogActionListener(DialogController dialogController, DialogControllerAccess access) {
		this(dialogController);
	}

}
