package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FlaggedActionListener implements ActionListener
{

	final CodeTextPane	owner;

	FlaggedActionListener(CodeTextPane codetextpane, boolean flag, int i, int j)
	{
		super();
		owner = codetextpane;
		this.flag = flag;
		firstValue = i;
		secondValue = j;
	}

	public final void actionPerformed(ActionEvent actionevent)
	{
		owner.scrollToLine(flag, firstValue, secondValue);
	}

	private boolean flag;
	private int firstValue;
	private int secondValue;
}
