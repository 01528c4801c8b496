/*
 * Handles a ColumnChooserDialog's button actions: the OK button marks the dialog confirmed before
 * closing it, the cancel button only closes it, and any other button is ignored.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmButtonListener2 implements ActionListener {
    final ColumnChooserDialog owner;

    private ConfirmButtonListener2(ColumnChooserDialog dialog) {
	owner = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
	try {
	    // A source that is not a JButton throws ClassCastException, which is reported.
	    JButton button = (JButton) event.getSource();
	    if (button == ColumnChooserDialog.getOkButton(owner)) {
		ColumnChooserDialog.setConfirmed(owner, true);
		owner.close();
	    } else if (button == ColumnChooserDialog.getCancelButton(owner))
		owner.close();
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    ConfirmButtonListener2(ColumnChooserDialog dialog,
			   OkAccessTag tag) {
	this(dialog);
    }
}
