package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener12 implements ActionListener {

	final ButtonPanel2 owner;

	private ButtonActionListener12(ButtonPanel2 inspector) {
		this.owner = inspector;
	}

	final public void actionPerformed(ActionEvent event) {
		try {
			ButtonPanel2.getController(owner).execute();
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	ButtonActionListener12(ButtonPanel2 inspector, ButtonPanel2Access access) {
		this(inspector);
	}

}
