package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorClassComboListener implements ActionListener
{

	final ObjectInspectorPanel owner;

	private InspectorClassComboListener(ObjectInspectorPanel buttonpanel)
	{
		super();
		owner = buttonpanel;
	}

	public final void actionPerformed(ActionEvent actionevent)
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

	InspectorClassComboListener(ObjectInspectorPanel buttonpanel, InspectorListenerAccess t)
	{
		this(buttonpanel);
	}
}
