package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AttachDialogClearListener implements ActionListener {
    final AttachDialog owner;

    private AttachDialogClearListener(AttachDialog dialog) {
	owner = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
	try {
	    AttachDialog.clear(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    AttachDialogClearListener(AttachDialog dialog,
		  AttachDialogAccess tag) {
	this(dialog);
    }
}
