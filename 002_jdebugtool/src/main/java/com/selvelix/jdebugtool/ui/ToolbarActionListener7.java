package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarActionListener7 implements ActionListener {

	final ComboHost owner;

	private ToolbarActionListener7(ComboHost comboHost) {
		this.owner = comboHost;
	}

	final public void actionPerformed(ActionEvent event) {
		try {
			ComboHost.handleAction(owner);
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	ToolbarActionListener7(ComboHost comboHost, ComboHostAccess access) {
		this(comboHost);
	}

}
