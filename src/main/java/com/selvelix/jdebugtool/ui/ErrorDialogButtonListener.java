package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ErrorDialogButtonListener implements ActionListener
{
	final ErrorDialog owner;
	
	public final void actionPerformed(ActionEvent e)
	{
		try {
			JButton button = (JButton)e.getSource();
			if (button == ErrorDialog.getCloseButton(owner)) {
				owner.onCloseButton();
			}
			else if (button == ErrorDialog.getDontShowButton(owner)) {
				ErrorDialog.onDontShowButton(owner);
			}
		}
		catch (Throwable t) {
			ErrorReporter.report(t);
		}
	}
	
	private ErrorDialogButtonListener(ErrorDialog owner)
	{
		this.owner = owner;
	}
	
	ErrorDialogButtonListener(ErrorDialog owner, ErrorDialogAccess this_)
	{
		this(owner);
	}
}
