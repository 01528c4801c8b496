package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class LineBreakpointComboEnterListener implements ActionListener
{
	private JComboBox comboBox;
	final LineBreakpointDialog owner;
	
	LineBreakpointComboEnterListener(LineBreakpointDialog owner, JComboBox comboBox)
	{
		super();
		this.owner = owner;
		this.comboBox = comboBox;
	}
	
	public final void actionPerformed(ActionEvent e)
	{
		try {
			if (comboBox.isPopupVisible()) {
				comboBox.hidePopup();
			}
			else {
				owner.openSelection();
			}
		}
		catch (Throwable t) {
			ErrorReporter.report(t);
		}
	}
}
