package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AttachDialogClearListener implements ActionListener {
    final AttachDialog owner;

    private AttachDialogClearListener(AttachDialog clearcontroller) {
	owner = clearcontroller;
    }

    public final void actionPerformed(ActionEvent actionevent) {
	try {
	    AttachDialog.clear(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    AttachDialogClearListener(AttachDialog clearcontroller,
		  AttachDialogAccess buttonaccesstag) {
	this(clearcontroller);
    }
}
