package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearListener implements ActionListener {
    final ClearController owner;

    private ClearListener(ClearController clearcontroller) {
	owner = clearcontroller;
    }

    public final void actionPerformed(ActionEvent actionevent) {
	try {
	    ClearController.clear(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    ClearListener(ClearController clearcontroller,
		  ButtonAccessTag buttonaccesstag) {
	this(clearcontroller);
    }
}
