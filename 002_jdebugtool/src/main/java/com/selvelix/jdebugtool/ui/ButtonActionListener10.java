package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonActionListener10 implements ActionListener
{
	final ButtonPanel5 owner;
	
	public final void actionPerformed(ActionEvent e)
	{
		try {
			JButton button = (JButton)e.getSource();
			if (button == ButtonPanel5.getPrimaryButton(owner)) {
				owner.firePrimary();
			}
			else if (button == ButtonPanel5.getSecondaryButton(owner)) {
				ButtonPanel5.fireSecondary(owner);
			}
		}
		catch (Throwable t) {
			ErrorReporter.report(t);
		}
	}
	
	private ButtonActionListener10(ButtonPanel5 owner)
	{
		this.owner = owner;
	}
	
	ButtonActionListener10(ButtonPanel5 owner, EmptyHolderOne this_)
	{
		this(owner);
	}
}
