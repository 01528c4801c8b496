package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ClearablePanelButtonListener implements ActionListener
{

	final ClearablePanel owner;

	private ClearablePanelButtonListener(ClearablePanel clearablepanel)
	{
		super();
		owner = clearablepanel;
	}

	public final void actionPerformed(ActionEvent actionevent)
	{
		try
		{
			JButton jbutton = (JButton)actionevent.getSource();
			if(jbutton == ClearablePanel.getClearButton(owner))
				ClearablePanel.getContent(owner).clearIfEnabled(true);
			return;
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	ClearablePanelButtonListener(ClearablePanel clearablepanel, ConsolePanelAccess emptymarker3)
	{
		this(clearablepanel);
	}
}
