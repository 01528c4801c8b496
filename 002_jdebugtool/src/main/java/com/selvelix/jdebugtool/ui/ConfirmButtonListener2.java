package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmButtonListener2 implements ActionListener {
    final ConfirmDialog owner;

    private ConfirmButtonListener2(ConfirmDialog confirmdialog) {
	owner = confirmdialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
	try {
	    JButton jbutton = (JButton) actionevent.getSource();
	    if (jbutton == ConfirmDialog.getOkButton(owner)) {
		ConfirmDialog.setConfirmed(owner, true);
		owner.close();
	    } else if (jbutton == ConfirmDialog.getCancelButton(owner))
		owner.close();
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    ConfirmButtonListener2(ConfirmDialog confirmdialog,
			   OkAccessTag okaccesstag) {
	this(confirmdialog);
    }
}
