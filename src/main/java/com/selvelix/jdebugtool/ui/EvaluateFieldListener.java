package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EvaluateFieldListener implements ActionListener {

	final EvaluateDialog owner;

	private EvaluateFieldListener(EvaluateDialog dialog) {
		this.owner = dialog;
	}

	final public void actionPerformed(ActionEvent e) {
		try {
			owner.apply();
		} catch (Throwable th) {
			ErrorReporter.report(th);
		}
	}

	EvaluateFieldListener(EvaluateDialog dialog, DialogControllerAccess access) {
		this(dialog);
	}

}
