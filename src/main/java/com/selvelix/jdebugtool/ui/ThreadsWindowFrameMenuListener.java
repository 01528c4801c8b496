package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ThreadsWindowFrameMenuListener implements ActionListener {

	ThreadsWindowFrameMenuListener( ThreadsWindow window ) {
		frame = window;
	}

	public void actionPerformed( ActionEvent evt ) {
		try {
			final JMenuItem source = (JMenuItem) evt.getSource();
			if( source == ThreadsWindow.getCloseItem( frame ) ) {
				frame.hideWindow();
			} else if( source == ThreadsWindow.getRefreshItem( frame ) ) {
				frame.refresh( false );
			} else if( source == ThreadsWindow.getClearItem( frame ) ) {
				ThreadsWindow.clear( frame );
			} else if( source == ThreadsWindow.getHelpItem( frame ) ) {
                ThreadsWindow.getContext( frame ).getController().execute(
                    actionCommand);
			} else if( source == ThreadsWindow.getCopyItem( frame ) ) {
				ThreadsWindow.copy( frame );
			} else if( source == ThreadsWindow.getOptionsItem( frame ) ) {
				ThreadsWindow.showOptions( frame );
			}
		} catch( Throwable t ) {
			ErrorReporter.report( t );
		}
	}

	final ThreadsWindow frame;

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
