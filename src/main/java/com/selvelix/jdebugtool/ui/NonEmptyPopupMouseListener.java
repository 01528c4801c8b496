package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class NonEmptyPopupMouseListener extends MouseAdapter
{
	private JPopupMenu popupMenu;
	final TabbedWindow owner;

	NonEmptyPopupMouseListener(TabbedWindow host, JPopupMenu popupMenu)
	{
		this.owner = host;
		this.popupMenu = popupMenu;
	}

	@Override
	public final void mousePressed(MouseEvent event)
	{
		this.showPopupIfTriggered(event);
	}

	@Override
	public void mouseReleased(MouseEvent event)
	{
		this.showPopupIfTriggered(event);
	}

	private void showPopupIfTriggered(MouseEvent event)
	{
		try
		{
			if (event.isPopupTrigger() && TabbedWindow.getTabPane(this.owner).getComponentCount() > 0)
			{
				this.popupMenu.show(event.getComponent(), event.getX(), event.getY());
			}
		}
		catch (Throwable e)
		{
			ErrorReporter.report(e);
		}
	}
}
