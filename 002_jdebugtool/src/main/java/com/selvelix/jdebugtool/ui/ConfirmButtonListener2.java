package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmButtonListener2 implements ActionListener {
    final ConfirmationDialog owner;

    private ConfirmButtonListener2(ConfirmationDialog confirmdialog) {
	owner = confirmdialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
	try {
	    JButton jbutton = (JButton) actionevent.getSource();
	    if (jbutton == ConfirmationDialog.getOkButton(owner)) {
		ConfirmationDialog.setConfirmed(owner, true);
		owner.close();
	    } else if (jbutton == ConfirmationDialog.getCancelButton(owner))
		owner.close();
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    ConfirmButtonListener2(ConfirmationDialog confirmdialog,
			   OkAccessTag okaccesstag) {
	this(confirmdialog);
    }
}
