package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionRowListener implements ListSelectionListener
{

	final DebugTable owner;

	private SelectionRowListener(DebugTable debugtable)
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
				int row = DebugTable.getTable(owner).getSelectedRow();
				DebugTable.selectRow(owner,row);
			}
			return;
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	SelectionRowListener(DebugTable debugtable, EmptyMarker2 emptymarker2)
	{
		this(debugtable);
	}
}
