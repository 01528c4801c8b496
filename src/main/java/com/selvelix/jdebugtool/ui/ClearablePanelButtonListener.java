package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ClearablePanelButtonListener implements ActionListener
{

	final ClearablePanel owner;

	private ClearablePanelButtonListener(ClearablePanel panel)
	{
		super();
		owner = panel;
	}

	public final void actionPerformed(ActionEvent event)
	{
		try
		{
			JButton button = (JButton)event.getSource();
			if(button == ClearablePanel.getClearButton(owner))
				ClearablePanel.getContent(owner).clearIfEnabled(true);
			return;
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	ClearablePanelButtonListener(ClearablePanel panel, ConsolePanelAccess access)
	{
		this(panel);
	}
}
