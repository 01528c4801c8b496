package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class PopupToggleListener2 implements ActionListener {
    final FilterPanel owner;
    private JComboBox combo;

    PopupToggleListener2(FilterPanel filterpanel, JComboBox combo) {
	owner = filterpanel;
	this.combo = combo;
    }

    public final void actionPerformed(ActionEvent actionevent) {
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
