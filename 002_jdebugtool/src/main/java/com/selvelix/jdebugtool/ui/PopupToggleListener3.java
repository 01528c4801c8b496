package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class PopupToggleListener3 implements ActionListener {

	final ComboPanel owner;
	private JComboBox comboBox;

	PopupToggleListener3(ComboPanel comboPanel, JComboBox comboBox) {
		this.owner = comboPanel;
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
