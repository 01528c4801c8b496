package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

import com.selvelix.jdebugtool.jdi.ObjectCache;
import com.selvelix.jdebugtool.jdi.RowFormatter;

/**
 * An AbstractTableModel implementation that manages a list of EventRow
 * objects
 */
final class EventTableModel extends AbstractTableModel implements RowSource {

	EventTableModel(DebugContext linkableComponent) {
		this.manager = linkableComponent;
	}

	/**
	 * Eliminates all the rows in this table.
	 */
	final void clearRows() {
		rows.clear();
		fireTableChanged(new TableModelEvent( this ));
	}
	
	final void setRowSelector(EventView view) {
		rowSelector = view;
	}
	
	final void setSelectionListener(DebugTarget sl) {
		selectionListener = sl;
	}

	public final Class getColumnClass(int column) {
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
		return strings[3];
	}

	public final int getRowCount() {
		return rows.size();
	}

	final String getRowTitle(int row) {
		EventRow erm = (EventRow) rows.get( row );
		return erm.getMethodName();
	}

	public final String getCellText(int row, int column) {
		try {
			EventRow erm = (EventRow) rows.get( row );
			if (column == 0)
				return erm.getIdText();
			if (column == 1)
				return erm.getMethodName();
			if (column == 2)
				return com.selvelix.jdebugtool.jdi.StatusText.describe( erm.getStatus() );
			if (column == 3)
				return erm.getClassName();
			if (column == 4)
				return erm.isActive() ? strings[6] : strings[8];
			if (column == 5)
				return erm.isMarked() ? strings[5] : strings[7];
			return null;
		} catch (Throwable e) {
			ErrorLog.report( e );
			return null;
		}
	}

	public final Object getValueAt(int row, int column) {
		try {
			EventRow erm = (EventRow) rows.get( row );
			if (column == 0)
				return erm.getIdText();
			if (column == 1)
				return erm.getMethodName();
			if (column == 2)
				return erm.getStatus();
			if (column == 3)
				return erm.getClassKey();
			if (column == 4)
				return erm.isActive() ? Boolean.TRUE : Boolean.FALSE;
			if (column == 5)
				return erm.isMarked() ? Boolean.TRUE : Boolean.FALSE;
		} catch (Throwable error) {
			ErrorLog.report( error );
		}
		return strings[3];
	}

	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return columnIndex == 4 || columnIndex == 5;
	}

	final long getRowId(int row) {
		EventRow erm = (EventRow) rows.get( row );
		return erm.getId();
	}
	
	final void updateSelection(boolean forceSelected, long eventId) {
		int row = -1;
		String eventTitle = null;
		String selectedMethod = null;
		if (eventId >= 0) {
			row = findRowIndex( eventId );
			if (row >= 0) {
				EventRow erm = (EventRow) rows.get( row );
				eventTitle = erm.getMethodName();
				textBuffer.setLength( 0 );
				textBuffer.append( erm.getClassName() );
				textBuffer.append( '.' );
				textBuffer.append( eventTitle );
				selectedMethod = textBuffer.toString();
			}
		}

		rowSelector.selectRow( row );
		rowSelector.setForceSelected( forceSelected );
		selectionListener.eventSelected( 
				eventTitle,
				eventId,
				selectedMethod);
	}
	
	final void setFilter(RowFormatter formatter) {
		filter = formatter;
	}

	public final void setValueAt(Object value, int rowIndex, int columnIndex) {
		try {
			EventRow erm = (EventRow) rows.get( rowIndex );
			long eventId = erm.getId();
			if (columnIndex == 4) {
				boolean active = ((Boolean) value).booleanValue();
				filter.setActive( eventId, active );
				erm.setActive( active );
			} else if (columnIndex == 5) {
				boolean active = ((Boolean) value).booleanValue();
				filter.setMarked( eventId, active );
				erm.setMarked( active );
			}
		} catch (Throwable error) {
			ErrorLog.report( error );
		}
	}

	final int sortRows(boolean ascending, int anchorRow, int keyColumn) {
		EventRow anchorEvent;
		if (anchorRow < 0)
			anchorEvent = null;
		else
			anchorEvent = (EventRow) rows.get( anchorRow );
		Comparator comparator = new EventRowComparator( this, ascending, keyColumn );
		Collections.sort( rows, comparator );
		int newRowCount = rows.size();
		fireTableChanged(new TableModelEvent( this, 0, newRowCount - 1, TableModelEvent.ALL_COLUMNS ));
		return anchorEvent == null ? -1 : rows.indexOf( anchorEvent );
	}

	final void loadRows(List breakpoints, boolean fullReset) {
		if (fullReset) {
			int n = breakpoints.size();
			int rowCount = rows.size();
			for (int i = 0; i < n; i++) {
				ObjectCache breakpointInfo = (ObjectCache) breakpoints.get( i );
				long id = breakpointInfo.getId();
				for (int row = 0; row < rowCount; row++) {
					EventRow erm = (EventRow) rows.get( row );
					if (erm.getId() == id) {
						erm.setStatus( new Integer( breakpointInfo.getStatus() ) );
						break;
					}
				}
			}
			// only the status column changes here
			fireTableChanged( new TableModelEvent( this, 0, rowCount - 1,
					2 ) );
		} else {
			rows.clear();
			int n = breakpoints.size();
			for (int row = 0; row < n; row++) {
				ObjectCache breakpointInfo = (ObjectCache) breakpoints.get( row );
				textBuffer.setLength( 0 );
				long id = breakpointInfo.getId();
				textBuffer.append( id );
				String tooltipText = textBuffer.toString();
				String methodName = breakpointInfo.getMethodName();
				int dotPos = TextUtil.dotPosition( methodName );
				EventRow erm = new EventRow(this,
						breakpointInfo.getClassName(), methodName, dotPos,
						new Integer( breakpointInfo.getStatus() ),
						tooltipText, id);
				erm.setActive( breakpointInfo.isActive() );
				erm.setMarked( breakpointInfo.isMarked() );
				rows.add( erm );
			}
			sortRows( true, -1, 0 );
			fireTableChanged( new TableModelEvent( this ) );
		}
	}

	final void updateNote(long id, String note) {
		int index = findRowIndex( id );
		if (index < 0)
			return;
		EventRow erm = (EventRow) rows.get( index );
		erm.setMethodName( note );
		fireTableChanged( new TableModelEvent( this, index, index,
				1 ) );
	}

	private final int findRowIndex(long breakpointId) {
		int rowCount = rows.size();
		for (int i = 0; i < rowCount; i++) {
			EventRow erm = (EventRow) rows.get( i );
			if (erm.getId() == breakpointId)
				return i;
		}
		return -1;
	}

	private final StringBuffer textBuffer = new StringBuffer();
	private final List rows = new ArrayList(30);
	
	private RowFormatter filter;
	private DebugContext manager;
	private EventView rowSelector;
	private DebugTarget selectionListener;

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
