package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class EvaluateButtonPanelListener implements ActionListener
{
	final EvaluateButtonPanel owner;

	private EvaluateButtonPanelListener(EvaluateButtonPanel owner)
	{
		this.owner = owner;
	}

	
	public final void actionPerformed(ActionEvent event)
	{
		try
		{
			JButton button = (JButton) event.getSource();
			if (button == EvaluateButtonPanel.getCloseButton(this.owner))
			{
				EvaluateButtonPanel.finish(this.owner, false);
			}
			else if (button == EvaluateButtonPanel.getEvaluateButton(this.owner))
			{
				EvaluateButtonPanel.getOwner(this.owner).apply();
			}
			else if (button == EvaluateButtonPanel.getOkButton(this.owner))
			{
				EvaluateButtonPanel.finish(this.owner, true);
			}
		}
		catch (Throwable e)
		{
			ErrorReporter.report(e);
		}
	}

	EvaluateButtonPanelListener(EvaluateButtonPanel owner, EmptyMarker helper)
	{
		this(owner);
	}
}
