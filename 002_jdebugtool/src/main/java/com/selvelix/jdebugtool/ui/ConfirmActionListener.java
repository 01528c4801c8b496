package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmActionListener implements ActionListener {

	private ConfirmActionListener(final ConfirmationDialog widget) {
		this.dialog = widget;
	}

    public final void actionPerformed(ActionEvent ev) {
        try {
            JButton btn = (JButton)ev.getSource();
            if(btn == ConfirmationDialog.getOkButton(this.dialog)) {
            	ConfirmationDialog.confirm(this.dialog);
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    final ConfirmationDialog dialog;

	ConfirmActionListener(final ConfirmationDialog widget, final PlaceholderThree marker) {
        this(widget);
    }
    
}
