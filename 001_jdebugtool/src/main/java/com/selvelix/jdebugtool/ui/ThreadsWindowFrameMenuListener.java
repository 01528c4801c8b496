package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ThreadsWindowFrameMenuListener implements ActionListener {

	ThreadsWindowFrameMenuListener( ColumnSettings table ) {
		frame = table;
	}

	public void actionPerformed( ActionEvent evt ) {
		try {
			final JMenuItem source = (JMenuItem) evt.getSource();
			if( source == ColumnSettings.getCloseItem( frame ) ) {
				frame.hideWindow();
			} else if( source == ColumnSettings.getRefreshItem( frame ) ) {
				frame.refresh( false );
			} else if( source == ColumnSettings.getClearItem( frame ) ) {
				ColumnSettings.clear( frame );
			} else if( source == ColumnSettings.getHelpItem( frame ) ) {
                ColumnSettings.getContext( frame ).getController().execute(
                    actionCommand);
			} else if( source == ColumnSettings.getCopyItem( frame ) ) {
				ColumnSettings.copy( frame );
			} else if( source == ColumnSettings.getOptionsItem( frame ) ) {
				ColumnSettings.showOptions( frame );
			}
		} catch( Throwable t ) {
			ErrorReporter.report( t );
		}
	}

	final ColumnSettings frame;

    private static String actionCommand;

    static {
        actionCommand = "\u0047\u002e\u0062\u004d\u006e\u0057\u0035"; // "threads"
        StringBuffer buffer = new StringBuffer( actionCommand.length() );
        for (int i = 0, len = actionCommand.length(); i < len; i ++) {
            char letter = actionCommand.charAt(i);
            switch (i % 5) {
                case 0: buffer.append( ( char )( letter ^ 51 ) ); break;
                case 1: buffer.append( ( char )( letter ^ 70 ) ); break;
                case 2: buffer.append( ( char )( letter ^ 16 ) ); break;
                case 3: buffer.append( ( char )( letter ^ 40 ) ); break;
                default: buffer.append( ( char )( letter ^ 15 ) ); break;
            }
        }
        actionCommand = buffer.toString().intern();
    }
}
