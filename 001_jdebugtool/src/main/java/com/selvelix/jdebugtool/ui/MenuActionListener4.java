package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener4 implements ActionListener {

	MenuActionListener4( ColumnTooltipTable table ) {
		frame = table;
	}

	public void actionPerformed( ActionEvent evt ) {
		try {
			final JMenuItem source = (JMenuItem) evt.getSource();
			if( source == ColumnTooltipTable.getCloseItem( frame ) ) {
				frame.setOpen( false );
			} else if( source == ColumnTooltipTable.getRefreshItem( frame ) ) {
				ColumnTooltipTable.refresh( frame );
			} else if( source == ColumnTooltipTable.getClearItem( frame ) ) {
				ColumnTooltipTable.clear( frame );
			} else if( source == ColumnTooltipTable.getHelpItem( frame ) ) {
                ColumnTooltipTable.getApplication( frame ).getCommandDispatcher().dispatch(
                    actionCommand);
			} else if( source == ColumnTooltipTable.getCopyItem( frame ) ) {
				ColumnTooltipTable.copy( frame );
			} else if( source == ColumnTooltipTable.getOptionsItem( frame ) ) {
				ColumnTooltipTable.showOptions( frame );
			}
		} catch( Throwable t ) {
			ErrorReporter.report( t );
		}
	}

	final ColumnTooltipTable frame;

    private static String actionCommand;

    static {
        actionCommand = "";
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
