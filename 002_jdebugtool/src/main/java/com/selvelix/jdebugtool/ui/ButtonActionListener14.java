package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener14 implements ActionListener
{

	final ButtonPanel2 owner;

	private ButtonActionListener14(ButtonPanel2 buttonpanel)
	{
		super();
		owner = buttonpanel;
	}

	public final void actionPerformed(ActionEvent actionevent)
	{
		try
		{
			ButtonPanel2.handleAction(owner);
			return;
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	ButtonActionListener14(ButtonPanel2 buttonpanel, ViewStub t)
	{
		this(buttonpanel);
	}
}
