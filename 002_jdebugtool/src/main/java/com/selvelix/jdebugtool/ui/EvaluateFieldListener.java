package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EvaluateFieldListener implements ActionListener {

	final EvaluateDialog owner;

	private EvaluateFieldListener(EvaluateDialog dialogController) {
		this.owner = dialogController;
	}

	final public void actionPerformed(ActionEvent e) {
		try {
			owner.apply();
		} catch (Throwable th) {
			ErrorReporter.report(th);
		}
	}

	EvaluateFieldListener(EvaluateDialog dialogController, DialogControllerAccess access) {
		this(dialogController);
	}

}
