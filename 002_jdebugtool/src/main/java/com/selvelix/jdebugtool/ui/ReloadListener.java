/*
 * Forwards every action event to GoToLineDialog.reload for the owning dialog, and reports any
 * throwable through ErrorReporter instead of letting it propagate.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener {
    final GoToLineDialog owner;

    private ReloadListener(GoToLineDialog dialog) {
	owner = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
	try {
	    GoToLineDialog.reload(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    ReloadListener(GoToLineDialog dialog,
		   GoToLineDialogAccess tag) {
	this(dialog);
    }
}
