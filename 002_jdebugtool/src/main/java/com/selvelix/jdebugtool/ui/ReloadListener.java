package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener {
    final GoToLineDialog owner;

    private ReloadListener(GoToLineDialog integerstringcache) {
	owner = integerstringcache;
    }

    public final void actionPerformed(ActionEvent actionevent) {
	try {
	    GoToLineDialog.reload(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    ReloadListener(GoToLineDialog integerstringcache,
		   GoToLineDialogAccess placeholderb3) {
	this(integerstringcache);
    }
}
