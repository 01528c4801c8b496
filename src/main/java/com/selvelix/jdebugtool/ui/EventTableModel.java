/*
 * Holds the rows of a six-column table, one ThreadRow per WatchEntry, and serves them to a JTable
 * through the AbstractTableModel methods. loadRows either rebuilds every row from a list of
 * entries and sorts it by column 0, or only refreshes the status of rows whose id matches an
 * entry. Edits to the two Boolean columns are written to the DebugSession set by setFilter first
 * and then to the row. updateSelection finds a row by id and passes the result to the ThreadsPanel
 * and SourceViewPanel set through setRowSelector and setSelectionListener, so those setters must
 * run before selection or editing is used.
 */
package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.WatchEntry;
import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.TextUtils;

/**
 * An AbstractTableModel implementation that manages a list of ThreadRow
 * objects
 */
final class EventTableModel extends AbstractTableModel implements RowSource {

	EventTableModel(DebugContext context) {
		this.context = context;
	}

	/**
	 * Eliminates all the rows in this table.
	 */
	final void clearRows() {
		rows.clear();
		// A bare TableModelEvent tells listeners that every row may have changed, which the view
		// needs after the row count drops to zero.
		fireTableChanged(new TableModelEvent( this ));
	}
	
	final void setRowSelector(ThreadsPanel view) {
		rowSelector = view;
	}
	
	final void setSelectionListener(SourceViewPanel sourceView) {
		selectionListener = sourceView;
	}

	public final Class getColumnClass(int column) {
		// Reporting Boolean for columns 4 and 5 lets JTable use its standard check box renderer
		// and editor for them.
		if (column == 4 || column == 5)
			return Boolean.class;
		return Object.class;
	}

	public final int getColumnCount() {
		return 6;
	}

	public final String getColumnName(int column) {
		if (column == 0)
			return strings[1];
		if (column == 1)
			return strings[4];
		if (column == 2)
			return strings[2];
		if (column == 3)
			return strings[0];
		if (column == 4)
			return "";
		if (column == 5)
			return "";
		// Any column index outside 0 to 5 falls through to strings[3].
		return strings[3];
	}

	public final int getRowCount() {
		return rows.size();
	}

	final String getRowTitle(int row) {
		ThreadRow entry = (ThreadRow) rows.get( row );
		return entry.getName();
	}

	/**
	 * Returns display text, unlike getValueAt: the status is formatted through
	 * TextUtils.formatStatus, the owner comes from getOwner, and the two flags map to entries of
	 * strings. A failure is reported and gives null.
	 */
	public final String getTextAt(int row, int column) {
		try {
			ThreadRow entry = (ThreadRow) rows.get( row );
			if (column == 0)
				return entry.getIdText();
			if (column == 1)
				return entry.getName();
			if (column == 2)
				return com.selvelix.jdebugtool.jdi.TextUtils.formatStatus( entry.getStatus() );
			if (column == 3)
				return entry.getOwner();
			if (column == 4)
				return entry.isChecked() ? strings[6] : strings[8];
			if (column == 5)
				return entry.isMarked() ? strings[5] : strings[7];
			return null;
		} catch (Throwable e) {
			ErrorReporter.report( e );
			return null;
		}
	}

	/**
	 * Returns the raw cell objects: the status object as stored, the owner value, and Boolean.TRUE
	 * or Boolean.FALSE for the flags. An unknown column, or a failure after it has been reported,
	 * gives strings[3].
	 */
	public final Object getValueAt(int row, int column) {
		try {
			ThreadRow entry = (ThreadRow) rows.get( row );
			if (column == 0)
				return entry.getIdText();
			if (column == 1)
				return entry.getName();
			if (column == 2)
				return entry.getStatus();
			if (column == 3)
				return entry.getOwnerValue();
			if (column == 4)
				return entry.isChecked() ? Boolean.TRUE : Boolean.FALSE;
			if (column == 5)
				return entry.isMarked() ? Boolean.TRUE : Boolean.FALSE;
		} catch (Throwable error) {
			ErrorReporter.report( error );
		}
		return strings[3];
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return columnIndex == 4 || columnIndex == 5;
	}

	final long getRowId(int row) {
		ThreadRow entry = (ThreadRow) rows.get( row );
		return entry.getId();
	}
	
	/**
	 * A negative eventId, or one that matches no row, leaves row at -1 and the title and method
	 * null, and both collaborators are still notified. A match joins owner and name with a dot, so
	 * owner "Foo" and name "bar" give "Foo.bar".
	 */
	final void updateSelection(boolean forceSelected, long eventId) {
		int row = -1;
		String eventTitle = null;
		String selectedMethod = null;
		if (eventId >= 0) {
			row = findRowIndex( eventId );
			if (row >= 0) {
				ThreadRow entry = (ThreadRow) rows.get( row );
				eventTitle = entry.getName();
				textBuffer.setLength( 0 );
				textBuffer.append( entry.getOwner() );
				textBuffer.append( '.' );
				textBuffer.append( eventTitle );
				selectedMethod = textBuffer.toString();
			}
		}

		// The row selector gets the row and then the flag before the source view hears of the
		// change; this throws if either setter was never called.
		rowSelector.setSelectedRow( row );
		rowSelector.setSelectionFlag( forceSelected );
		selectionListener.onSelectionChanged( 
				eventTitle,
				eventId,
				selectedMethod);
	}
	
	final void setFilter(DebugSession session) {
		this.session = session;
	}

	/**
	 * Only columns 4 and 5 are written, matching isCellEditable. The session is updated before the
	 * row, so if the session call throws, the row keeps its old flag and the error is reported.
	 */
	public final void setValueAt(Object value, int rowIndex, int columnIndex) {
		try {
			ThreadRow entry = (ThreadRow) rows.get( rowIndex );
			long eventId = entry.getId();
			if (columnIndex == 4) {
				boolean active = ((Boolean) value).booleanValue();
				session.setChecked( eventId, active );
				entry.setChecked( active );
			} else if (columnIndex == 5) {
				boolean active = ((Boolean) value).booleanValue();
				session.setMarked( eventId, active );
				entry.setMarked( active );
			}
		} catch (Throwable error) {
			ErrorReporter.report( error );
		}
	}

	/**
	 * Returns the new index of the row that sat at anchorRow before sorting, found with indexOf,
	 * or -1 when anchorRow is negative, so a caller can restore the selection. For example, a row
	 * at index 2 that moves to index 0 gives 0.
	 */
	final int sortRows(boolean ascending, int anchorRow, int keyColumn) {
		ThreadRow anchorEvent;
		if (anchorRow < 0)
			anchorEvent = null;
		else
			anchorEvent = (ThreadRow) rows.get( anchorRow );
		Collections.sort( rows, new ThreadRowComparator( null, ascending, keyColumn ) );
		// The event covers rows 0 to size minus 1 across all columns, since sorting can move any
		// row.
		fireTableChanged(new TableModelEvent( this, 0, rows.size() - 1, TableModelEvent.ALL_COLUMNS ));
		return anchorEvent == null ? -1 : rows.indexOf( anchorEvent );
	}

	/**
	 * When fullReset is true the existing rows stay in place and only statuses change. Each entry
	 * is matched by its offset against the row ids, the first matching row takes the entry's kind
	 * as its new status, and entries with no matching row are skipped, so the cost is entries
	 * times rows. When fullReset is false the rows are rebuilt from scratch.
	 */
	final void loadRows(List breakpoints, boolean fullReset) {
		if (fullReset) {
			int n = breakpoints.size();
			int rowCount = rows.size();
			for (int i = 0; i < n; i++) {
				WatchEntry breakpointInfo = (WatchEntry) breakpoints.get( i );
				long id = breakpointInfo.getOffset();
				for (int row = 0; row < rowCount; row++) {
					ThreadRow entry = (ThreadRow) rows.get( row );
					if (entry.getId() == id) {
						entry.setStatus( new Integer( breakpointInfo.getKind() ) );
						break;
					}
				}
			}
			// only the status column changes here
			fireTableChanged( new TableModelEvent( this, 0, rowCount - 1,
					2 ) );
		} else {
			// Every row is dropped and recreated, so flags set on old rows survive only through
			// isEnabled and isPinned on the entries.
			rows.clear();
			int n = breakpoints.size();
			for (int row = 0; row < n; row++) {
				WatchEntry breakpointInfo = (WatchEntry) breakpoints.get( row );
				textBuffer.setLength( 0 );
				long id = breakpointInfo.getOffset();
				// The id is written in decimal into the shared buffer, so id 42 gives the text
				// "42".
				textBuffer.append( id );
				String tooltipText = textBuffer.toString();
				String methodName = breakpointInfo.getLabel();
				int dotPos = TextUtils.convert( methodName );
				ThreadRow entry = new ThreadRow(null,
						breakpointInfo.getExpression(), methodName, dotPos,
						new Integer( breakpointInfo.getKind() ),
						tooltipText, id);
				entry.setChecked( breakpointInfo.isEnabled() );
				entry.setMarked( breakpointInfo.isPinned() );
				rows.add( entry );
			}
			// Rebuilt rows are sorted ascending on column 0 with no anchor; sortRows fires its own
			// change event before the full event below.
			sortRows( true, -1, 0 );
			fireTableChanged( new TableModelEvent( this ) );
		}
	}

	/**
	 * An id with no row is ignored; otherwise the row's name is replaced and only column 1 of that
	 * one row is reported as changed.
	 */
	final void updateNote(long id, String note) {
		int index = findRowIndex( id );
		if (index < 0)
			return;
		ThreadRow entry = (ThreadRow) rows.get( index );
		entry.setName( note );
		fireTableChanged( new TableModelEvent( this, index, index,
				1 ) );
	}

	/**
	 * Linear search by id that returns the first matching index, or -1 when none matches.
	 */
	private final int findRowIndex(long breakpointId) {
		int rowCount = rows.size();
		for (int i = 0; i < rowCount; i++) {
			ThreadRow entry = (ThreadRow) rows.get( i );
			if (entry.getId() == breakpointId)
				return i;
		}
		return -1;
	}

	/**
	 * Scratch buffer shared by updateSelection and loadRows; each clears it with setLength(0)
	 * before use.
	 */
	private final StringBuffer textBuffer = new StringBuffer();
	/**
	 * Row order here is the display order; sortRows reorders this list in place.
	 */
	private final List rows = new ArrayList(30);
	
	/**
	 * Receives the flag edits from setValueAt; set through setFilter.
	 */
	private DebugSession session;
	private DebugContext context;
	private ThreadsPanel rowSelector;
	private SourceViewPanel selectionListener;

    /**
     * Filled once by the static initializer when the class loads, with each entry interned; the
     * model reads indexes 0 to 8 for column names, flag text and the fallback value.
     */
    private static String[] strings;
    static {
        String base;
        StringBuffer sb;
        strings = new String[9];
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[0] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[1] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[2] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[3] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[4] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[5] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[6] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[7] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 31 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 12 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 114 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 27 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 73 ) ); break;
            }
        }
        strings[8] = sb.toString().intern();
    }
}
