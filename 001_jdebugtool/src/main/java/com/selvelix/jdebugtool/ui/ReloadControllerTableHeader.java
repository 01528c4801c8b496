package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class ReloadControllerTableHeader extends JTableHeader {
	
	final ReloadController owner;
	
	ReloadControllerTableHeader(final ReloadController owner, final TableColumnModel model) {
		super (model);
		this.owner = owner;
	}
	
	/**
	 * Return the tooltip for the column under the mouse cursor.
	 */
	@Override
	public final String getToolTipText(final MouseEvent event) {
		try {
			final int i = columnAtPoint(event.getPoint());
			return ReloadController.columnTooltip(owner, i);
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
		return null;
	}
}
