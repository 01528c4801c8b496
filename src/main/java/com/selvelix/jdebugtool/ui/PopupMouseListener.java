/*
 * Shows the given popup menu at the mouse position when a press or release is a popup trigger, and
 * reports any error to ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMouseListener extends MouseAdapter {
	
	private JPopupMenu popupMenu;
	
	PopupMouseListener(final JPopupMenu popupMenu) {
		super ();
		this.popupMenu = popupMenu;
	}
	
	/**
	 * Both press and release are checked because platforms differ on which of them counts as the
	 * popup trigger.
	 */
	@Override
	public final void mousePressed(final MouseEvent event) {
		showIfPopupTrigger(event);
	}
	
	@Override
	public void mouseReleased(final MouseEvent event) {
		showIfPopupTrigger(event);
	}
	
	private void showIfPopupTrigger(final MouseEvent event) {
		try {
			if (event.isPopupTrigger()) {
				popupMenu.show(event.getComponent(), event.getX(), event.getY());
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
