/*
 * List selection listener that tells a LocalsPanel which table row is selected once a selection
 * change has settled.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionRowListener implements ListSelectionListener
{

	final LocalsPanel owner;

	private SelectionRowListener(LocalsPanel panel)
	{
		super();
		owner = panel;
	}

	public final void valueChanged(ListSelectionEvent event)
	{
		try
		{
			// Intermediate events during a drag are skipped, so selectRow runs once per finished
			// change.
			if(!event.getValueIsAdjusting())
			{
				// The row is -1 when nothing is selected, and it is passed on unchanged.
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

	/**
	 * The access argument is ignored; the constructor only delegates.
	 */
	SelectionRowListener(LocalsPanel panel, LocalsPanelAccess access)
	{
		this(panel);
	}
}
