package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ConfirmActionListener implements ActionListener {

	private ConfirmActionListener(final ConfirmDialogHost widget) {
		this.dialog = widget;
	}

    public final void actionPerformed(ActionEvent ev) {
        try {
            JButton btn = (JButton)ev.getSource();
            if(btn == ConfirmDialogHost.getConfirmButton(this.dialog)) {
            	ConfirmDialogHost.confirm(this.dialog);
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    final ConfirmDialogHost dialog;

	ConfirmActionListener(final ConfirmDialogHost widget, final PlaceholderThree marker) {
        this(widget);
    }
    
}
