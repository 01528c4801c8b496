package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMouseListener2 extends MouseAdapter {

	PopupMouseListener2(final ButtonPanel6 sourceView, final JPopupMenu popupMenu) {

		super();

		this.owner = sourceView;
		this.popupMenu = popupMenu;
	}

	@Override
	public final void mousePressed(final MouseEvent event) {

		showPopupIfTriggered(event);
	}

	@Override
	public void mouseReleased(final MouseEvent event) {

		showPopupIfTriggered(event);
	}

	private void showPopupIfTriggered(final MouseEvent event) {

		try {
			if (event.isPopupTrigger() && ButtonPanel6.getTabs(this.owner).getComponentCount() > 0) {
				this.popupMenu.show(event.getComponent(), event.getX(), event.getY());
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	private JPopupMenu popupMenu;
	final ButtonPanel6 owner;

}
