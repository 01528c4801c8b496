package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMenuMouseListener extends MouseAdapter
{

	final ExceptionBreakpointsPanel owner;

	PopupMenuMouseListener(ExceptionBreakpointsPanel entryholder, JPopupMenu jpopupmenu)
	{
		super();
		owner = entryholder;
		popupMenu = jpopupmenu;
	}

	public final void mousePressed(MouseEvent mouseevent)
	{
		showPopupIfTriggered(mouseevent);
	}

	public void mouseReleased(MouseEvent mouseevent)
	{
		showPopupIfTriggered(mouseevent);
	}

	private void showPopupIfTriggered(MouseEvent mouseevent)
	{
		try
		{
			if(mouseevent.isPopupTrigger() && ExceptionBreakpointsPanel.getMenu(owner).getComponentCount() > 0)
				popupMenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
			return;
		}
		catch(Throwable throwable)
		{
			ErrorReporter.report(throwable);
		}
	}

	private JPopupMenu popupMenu;
}
