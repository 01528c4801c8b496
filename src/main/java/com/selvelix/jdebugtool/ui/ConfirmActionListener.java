/*
 * Button listener for a ColumnChooserDialog. It calls confirm only when the event comes from the
 * dialog's OK button, so Cancel or any other source does nothing here.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmActionListener implements ActionListener {

	private ConfirmActionListener(final ColumnChooserDialog dialog) {
		this.dialog = dialog;
	}

    public final void actionPerformed(ActionEvent ev) {
        try {
            // A source that isn't a JButton throws ClassCastException, which the catch below
            // reports.
            JButton btn = (JButton)ev.getSource();
            if(btn == ColumnChooserDialog.getOkButton(this.dialog)) {
            	ColumnChooserDialog.confirm(this.dialog);
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    final ColumnChooserDialog dialog;

	/**
	 * marker is unused; this constructor only delegates to the private one.
	 */
	ConfirmActionListener(final ColumnChooserDialog dialog, final ConfirmActionAccess marker) {
        this(dialog);
    }
    
}
