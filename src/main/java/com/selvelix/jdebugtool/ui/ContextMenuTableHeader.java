package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

final class ContextMenuTableHeader extends JTableHeader {

	/**
	 * Create a <code>JTableHeader</code> with the specified model.
	 * 
	 * @param cm - the set of columns for this table
	 */
	ContextMenuTableHeader(final CallStackPanel panel, final TableColumnModel cm) {
		super( cm );
		this.owner = panel;
	}

	/**
	 * Overridden from superclass. Queries the owner for the column's tooltip text
	 */
	public final String getToolTipText(final MouseEvent event) {
		try {
			int index = columnAtPoint( event.getPoint() );
			return CallStackPanel.getColumnTooltip( owner, index );
		} catch (Throwable t) {
			ErrorReporter.report( t );
			return null;
		}
	}
	
	final CallStackPanel owner;

}
