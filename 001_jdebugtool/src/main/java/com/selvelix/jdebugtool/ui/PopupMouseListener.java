package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMouseListener extends MouseAdapter {
	
	private JPopupMenu score;
	
	PopupMouseListener(final JPopupMenu score) {
		super ();
		this.score = score;
	}
	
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
				score.show(event.getComponent(), event.getX(), event.getY());
			}
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
