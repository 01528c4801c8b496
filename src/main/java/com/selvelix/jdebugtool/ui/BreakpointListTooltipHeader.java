package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class BreakpointListTooltipHeader extends JTableHeader {
	
	final TablePanel owner;
	
	BreakpointListTooltipHeader(final TablePanel owner, final TableColumnModel model) {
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
			return TablePanel.columnTooltip(owner, i);
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
		return null;
	}
}
