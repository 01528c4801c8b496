package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorClassComboListener implements ActionListener
{

	final ObjectInspectorPanel owner;

	private InspectorClassComboListener(ObjectInspectorPanel panel)
	{
		super();
		owner = panel;
	}

	public final void actionPerformed(ActionEvent event)
	{
		try
		{
			ObjectInspectorPanel.handleAction(owner);
			return;
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	InspectorClassComboListener(ObjectInspectorPanel panel, InspectorListenerAccess access)
	{
		this(panel);
	}
}
