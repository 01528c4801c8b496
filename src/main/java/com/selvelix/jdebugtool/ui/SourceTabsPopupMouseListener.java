package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class SourceTabsPopupMouseListener extends MouseAdapter {

	SourceTabsPopupMouseListener(final SourceViewPanel sourceView, final JPopupMenu popupMenu) {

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
			if (event.isPopupTrigger() && SourceViewPanel.getTabs(this.owner).getComponentCount() > 0) {
				this.popupMenu.show(event.getComponent(), event.getX(), event.getY());
			}
		} catch (final Throwable t) {
			ErrorReporter.report(t);
		}
	}

	private JPopupMenu popupMenu;
	final SourceViewPanel owner;

}
