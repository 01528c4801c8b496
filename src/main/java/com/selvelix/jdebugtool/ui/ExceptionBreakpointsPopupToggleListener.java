package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ExceptionBreakpointsPopupToggleListener implements ActionListener {

	final ExceptionBreakpointDialog owner;
	private JComboBox comboBox;

	ExceptionBreakpointsPopupToggleListener(ExceptionBreakpointDialog dialog, JComboBox comboBox) {
		this.owner = dialog;
		this.comboBox = comboBox;
	}

	final public void actionPerformed(ActionEvent event) {
		try {
			if (comboBox.isPopupVisible()) comboBox.hidePopup();
			else owner.openPopup();
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

}
