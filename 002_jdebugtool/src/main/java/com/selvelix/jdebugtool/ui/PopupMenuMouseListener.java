/*
 * Mouse listener that shows a popup menu on an ExceptionBreakpointsPanel at the click point when
 * the platform signals a popup gesture.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMenuMouseListener extends MouseAdapter
{

	final ExceptionBreakpointsPanel owner;

	PopupMenuMouseListener(ExceptionBreakpointsPanel panel, JPopupMenu popupMenu)
	{
		super();
		owner = panel;
		this.popupMenu = popupMenu;
	}

	public final void mousePressed(MouseEvent event)
	{
		showPopupIfTriggered(event);
	}

	/**
	 * Both press and release are checked because platforms differ on which of the two reports
	 * isPopupTrigger.
	 */
	public void mouseReleased(MouseEvent event)
	{
		showPopupIfTriggered(event);
	}

	private void showPopupIfTriggered(MouseEvent event)
	{
		try
		{
			// The menu appears only when the panel's menu has at least one item, so an empty popup
			// never opens.
			if(event.isPopupTrigger() && ExceptionBreakpointsPanel.getMenu(owner).getComponentCount() > 0)
				popupMenu.show(event.getComponent(), event.getX(), event.getY());
			return;
		}
		catch(Throwable throwable)
		{
			// Any failure is passed to ErrorReporter instead of propagating out of the event
			// handler.
			ErrorReporter.report(throwable);
		}
	}

	private JPopupMenu popupMenu;
}
