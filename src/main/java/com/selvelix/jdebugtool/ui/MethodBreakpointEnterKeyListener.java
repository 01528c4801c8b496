package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class MethodBreakpointEnterKeyListener implements ActionListener {
	
	private JComboBox comboBox;
	
	final MethodBreakpointDialog owner;
	
	MethodBreakpointEnterKeyListener(final MethodBreakpointDialog owner, final JComboBox combo) {
		super ();
		this.owner = owner;
		comboBox = combo;
	}
	
	public final void actionPerformed(final ActionEvent event) {
		try {
			if (comboBox.isPopupVisible()) {
				comboBox.hidePopup();
			} else {
				owner.showPopup();
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
