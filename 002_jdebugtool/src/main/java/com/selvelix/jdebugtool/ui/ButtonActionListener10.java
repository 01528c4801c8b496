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
			if (button == ButtonPanel5.getCloseButton(owner)) {
				owner.onCloseButton();
			}
			else if (button == ButtonPanel5.getDontShowButton(owner)) {
				ButtonPanel5.onDontShowButton(owner);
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
