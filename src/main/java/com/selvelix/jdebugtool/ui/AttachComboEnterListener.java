package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class AttachComboEnterListener implements ActionListener
{
	final AttachDialog owner;
	private JComboBox comboBox;
	
	AttachComboEnterListener(AttachDialog owner, JComboBox comboBox)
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
				owner.applyOnEnter();
			}
		}
		catch (Throwable t) {
			ErrorReporter.report(t);
		}
	}
}
