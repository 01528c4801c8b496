package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ToolbarPanelActionListener implements ActionListener
{
	final ToolbarPanel owner;

	private ToolbarPanelActionListener(ToolbarPanel owner)
	{
		this.owner = owner;
	}

	
	public final void actionPerformed(ActionEvent event)
	{
		try
		{
			JButton button = (JButton) event.getSource();
			if (button == ToolbarPanel.firstButtonOf(this.owner))
			{
				ToolbarPanel.performAction(this.owner, false);
			}
			else if (button == ToolbarPanel.secondButtonOf(this.owner))
			{
				ToolbarPanel.controllerOf(this.owner).execute();
			}
			else if (button == ToolbarPanel.thirdButtonOf(this.owner))
			{
				ToolbarPanel.performAction(this.owner, true);
			}
		}
		catch (Throwable e)
		{
			ErrorReporter.report(e);
		}
	}

	ToolbarPanelActionListener(ToolbarPanel owner, EmptyMarker helper)
	{
		this(owner);
	}
}
