/*
 * Shows a popup menu at the mouse position when a press or release is the platform's popup trigger
 * and the owning dialog's panel holds at least one component. Any error is passed to
 * ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupTriggerListener extends MouseAdapter
{
	private JPopupMenu popupMenu;
	final EvaluateDialog owner;
	
	private void showPopup(MouseEvent e)
	{ 
		try {
			if (e.isPopupTrigger() && EvaluateDialog.getPanel(owner).getComponentCount() > 0) {
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
			}
		}
		catch (Throwable t) {
			ErrorReporter.report(t);
		}
	}
	
	public final void mousePressed(MouseEvent event)
	{
		showPopup(event);	
	}
	
	public void mouseReleased(MouseEvent event)
	{
		showPopup(event);
	}
	
	PopupTriggerListener(EvaluateDialog owner, JPopupMenu popup)
	{
		super();
		this.owner = owner;
		popupMenu = popup;
	}
}
