package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonPanel3ActionListener implements ActionListener
{
	final ButtonPanel3 owner;

	private ButtonPanel3ActionListener(ButtonPanel3 owner)
	{
		this.owner = owner;
	}

	
	public final void actionPerformed(ActionEvent event)
	{
		try
		{
			JButton button = (JButton) event.getSource();
			if (button == ButtonPanel3.firstButtonOf(this.owner))
			{
				ButtonPanel3.handleFirstButton(this.owner);
			}
			else if (button == ButtonPanel3.secondButtonOf(this.owner))
			{
				this.owner.handleSecondButton();
			}
		}
	catch (Throwable e)
		{
			ErrorReporter.report(e);
		}
	}

	ButtonPanel3ActionListener(ButtonPanel3 owner, EmptyMarker helper)
	{
		this(owner);
	}
}
