package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class DataTableMenuListener implements ActionListener {

	final DataTablePanel owner;

	private DataTableMenuListener( final DataTablePanel owner ) {
		super();
		this.owner = owner;
	}

	DataTableMenuListener( final DataTablePanel owner, final EmptyMarker access ) {
		this( owner );
	}

	public void actionPerformed( final ActionEvent ev ) {
		try {
			final JMenuItem source = (JMenuItem) ev.getSource();
			if ( source == DataTablePanel.getInspectItem(owner) ) {
				DataTablePanel.inspectSelectedWatch(owner);
			} else if ( source == DataTablePanel.getAddWatchItem(owner) ) {
				DataTablePanel.addTypedWatch(owner);
			} else if ( source == DataTablePanel.getRemoveWatchItem(owner) ) {
				DataTablePanel.removeSelectedWatch(owner);
			} else if ( source == DataTablePanel.getHelpItem(owner) ) {
				DataTablePanel.getHelpOwner(owner).getController().execute( per );
			} else if ( source == DataTablePanel.getRemoveAllItem(owner) ) {
				DataTablePanel.removeAllWatches(owner);
			} else if ( source == DataTablePanel.getRefreshItem(owner) ) {
				DataTablePanel.refresh(owner);
			} else if ( source == DataTablePanel.getWholeValueItem(owner) ) {
				DataTablePanel.showWholeValue(owner);
			} else if ( source == DataTablePanel.getAllHexItem(owner) ) {
				DataTablePanel.setAllDecimal(owner, false );
			} else if ( source == DataTablePanel.getAllDecimalItem(owner) ) {
				DataTablePanel.setAllDecimal(owner, true );
			} else if ( source == DataTablePanel.getCopyListItem(owner) ) {
				DataTablePanel.copyWatchList(owner);
			} else if ( source == DataTablePanel.getOriginalOrderItem(owner) ) {
				DataTablePanel.restoreOriginalOrder(owner);
			}
		} catch ( final Throwable ex ) {
			ErrorReporter.report(ex);
		}
	}

	private static String per = "\u0066\\\u0065\u0038\u0001\u0074\u004e"; // "watches"
	static {
        char[] chars = per.toCharArray();
        for (int i = 0, count = chars.length; i < count; i++) {
            switch (i % 5) {
            case 0:
                chars[i] = (char) (chars[i] ^ 17);
                break;
            case 1:
                chars[i] = (char) (chars[i] ^ 61);
                break;
            case 2:
                chars[i] = (char) (chars[i] ^ 17);
                break;
            case 3:
                chars[i] = (char) (chars[i] ^ 91);
                break;
            default:
                chars[i] = (char) (chars[i] ^ 105);
                break;
            }
        }
        per = new String(chars).intern();
	}
}
