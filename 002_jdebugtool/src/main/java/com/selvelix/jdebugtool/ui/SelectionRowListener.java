package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionRowListener implements ListSelectionListener
{

	final LocalsPanel owner;

	private SelectionRowListener(LocalsPanel debugtable)
	{
		super();
		owner = debugtable;
	}

	public final void valueChanged(ListSelectionEvent listselectionevent)
	{
		try
		{
			if(!listselectionevent.getValueIsAdjusting())
			{
				int row = LocalsPanel.getTable(owner).getSelectedRow();
				LocalsPanel.selectRow(owner,row);
			}
			return;
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	SelectionRowListener(LocalsPanel debugtable, LocalsPanelAccess emptymarker2)
	{
		this(debugtable);
	}
}
