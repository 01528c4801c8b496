/*
 * Swing action listener that asks its owning CodeTextPane to scroll, using the flag, line and
 * fromEnd values fixed at construction.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FlaggedActionListener implements ActionListener
{

	final CodeTextPane	owner;

	FlaggedActionListener(CodeTextPane pane, boolean flag, int line, int fromEnd)
	{
		super();
		owner = pane;
		this.flag = flag;
		this.line = line;
		this.fromEnd = fromEnd;
	}

	public final void actionPerformed(ActionEvent event)
	{
		owner.scrollToLine(flag, line, fromEnd);
	}

	/**
	 * Set once in the constructor and replayed on every event.
	 */
	private boolean flag;
	private int line;
	private int fromEnd;
}
