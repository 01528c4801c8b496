package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorHelpListener implements ActionListener {

	InspectorHelpListener(ObjectInspectorPanel inspector) {
		panel = inspector;
	}

	public final void actionPerformed(ActionEvent evt) {
		try {
			ObjectInspectorPanel.getApplication( panel ).getController().execute(
                actionCommand);
		} catch (Throwable t) {
			ErrorReporter.report( t );
		}
	}

	final ObjectInspectorPanel panel;

    private static String actionCommand;

    static {
        actionCommand = "\u0035\u000b\u002d\u0016\u000c\u003f\u0011\u0031\u0014"; // "inspector"
        StringBuffer buffer = new StringBuffer( actionCommand.length() );
        for (int i = 0, len = actionCommand.length(); i < len; i ++) {
            char letter = actionCommand.charAt(i);
            switch (i % 5) {
                case 0: buffer.append( ( char )( letter ^ 92 ) ); break;
                case 1: buffer.append( ( char )( letter ^ 101 ) ); break;
                case 2: buffer.append( ( char )( letter ^ 94 ) ); break;
                case 3: buffer.append( ( char )( letter ^ 102 ) ); break;
                default: buffer.append( ( char )( letter ^ 105 ) ); break;
            }
        }
        actionCommand = buffer.toString().intern();
    }
}
