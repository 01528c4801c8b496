/*
 * Forwards each double click on the panel it was built with to ObjectInspectorPanel.onDoubleClick,
 * and reports any throwable instead of letting it escape the event thread.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HeaderDoubleClickListener extends MouseAdapter {
    final ObjectInspectorPanel panel;

    HeaderDoubleClickListener(ObjectInspectorPanel panel) {
        super();
        this.panel= panel;
    }
    
    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
			// Only a click count of exactly 2 counts; a triple click is ignored.
			if(e.getClickCount() == 2) {
				ObjectInspectorPanel.onDoubleClick(panel);
			}        	
        }
        catch(Throwable t) {
			ErrorReporter.report(t);
		}
    }
}
