package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ThreadBreaksPopupToggleListener implements ActionListener {
    final ThreadBreaksDialog owner;
    private JComboBox combo;

    ThreadBreaksPopupToggleListener(ThreadBreaksDialog dialog, JComboBox combo) {
	owner = dialog;
	this.combo = combo;
    }

    public final void actionPerformed(ActionEvent event) {
	try {
	    if (combo.isPopupVisible())
		combo.hidePopup();
	    else
		owner.showPopup();
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }
}
