package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboDropdownToggleListener implements ActionListener
{
	final ClearController owner;
	private JComboBox comboBox;
	
	ComboDropdownToggleListener(ClearController owner, JComboBox comboBox)
	{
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
				owner.clearSelection();
			}
		}
		catch (Throwable t) {
			ErrorReporter.report(t);
		}
	}
}
