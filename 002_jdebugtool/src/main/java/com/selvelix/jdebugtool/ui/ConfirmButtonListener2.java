package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmButtonListener2 implements ActionListener {
    final ColumnChooserDialog owner;

    private ConfirmButtonListener2(ColumnChooserDialog confirmdialog) {
	owner = confirmdialog;
    }

    public final void actionPerformed(ActionEvent actionevent) {
	try {
	    JButton jbutton = (JButton) actionevent.getSource();
	    if (jbutton == ColumnChooserDialog.getOkButton(owner)) {
		ColumnChooserDialog.setConfirmed(owner, true);
		owner.close();
	    } else if (jbutton == ColumnChooserDialog.getCancelButton(owner))
		owner.close();
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    ConfirmButtonListener2(ColumnChooserDialog confirmdialog,
			   OkAccessTag okaccesstag) {
	this(confirmdialog);
    }
}
