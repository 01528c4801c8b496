package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class EvaluateButtonPanelListener implements ActionListener
{
	final ChoicePanel owner;

	private EvaluateButtonPanelListener(ChoicePanel owner)
	{
		this.owner = owner;
	}

	
	public final void actionPerformed(ActionEvent event)
	{
		try
		{
			JButton button = (JButton) event.getSource();
			if (button == ChoicePanel.getCloseButton(this.owner))
			{
				ChoicePanel.finish(this.owner, false);
			}
			else if (button == ChoicePanel.getEvaluateButton(this.owner))
			{
				ChoicePanel.getOwner(this.owner).apply();
			}
			else if (button == ChoicePanel.getOkButton(this.owner))
			{
				ChoicePanel.finish(this.owner, true);
			}
		}
		catch (Throwable e)
		{
			ErrorReporter.report(e);
		}
	}

	EvaluateButtonPanelListener(ChoicePanel owner, EmptyMarker helper)
	{
		this(owner);
	}
}
