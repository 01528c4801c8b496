/*
 * Sorts the table when a column header is clicked once: the click's x position is mapped to a view
 * column and then to a model column, and the rows are sorted on it, ascending unless Shift is
 * held. The row selected before the sort is found again at its new index and reselected with the
 * panel's selection handling switched off, and the sort control is enabled after every sort.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Re-sorts the table's rows when the user clicks on a column header
 */
final class HeaderSortListener extends MouseAdapter {

	HeaderSortListener(PropertyTablePanel table) {
		this.table = table;
	}

	public final void mouseClicked(MouseEvent e) {
		try {
			// getColumnIndexAtX gives the column under the pointer in view order, which may differ
			// from model order once the user drags columns.
			int visiblePosition = PropertyTablePanel.getTable( table ).getColumnModel().getColumnIndexAtX(
					e.getX() );
			int modelColumn = PropertyTablePanel.getTable( table ).convertColumnIndexToModel(
					visiblePosition );
			// Double clicks and clicks outside any column are ignored; a negative column means no
			// column was hit.
			if (e.getClickCount() != 1 || modelColumn < 0)
				return;
			final boolean ascending = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;
			int anchorRow = PropertyTablePanel.getTable( table ).getSelectedRow();
			// sortRows returns the previously selected row's new index, or -1 when nothing was
			// selected.
			final int selectedRow = PropertyTablePanel.getSortModel( table ).sortRows(
					ascending, anchorRow, modelColumn );

			if (selectedRow >= 0) {
				// restore the selection of the previously selected row
				PropertyTablePanel.setSelectionHandling( table, false );
				PropertyTablePanel.getTable( table ).setRowSelectionInterval( selectedRow,
						selectedRow );
				PropertyTablePanel.setSelectionHandling( table, true );
			}
			PropertyTablePanel.getSortControl( table ).setEnabled( true );
		} catch (Throwable t) {
			ErrorReporter.report( t );
		}
	}

	final PropertyTablePanel table;

}
