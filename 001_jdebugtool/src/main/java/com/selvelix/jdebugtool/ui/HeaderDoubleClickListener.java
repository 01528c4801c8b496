package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class HeaderDoubleClickListener extends MouseAdapter {
    final ButtonPanel2 panel;

    HeaderDoubleClickListener(ButtonPanel2 panel) {
        super();
        this.panel= panel;
    }
    
    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
			if(e.getClickCount() == 2) {
				ButtonPanel2.onDoubleClick(panel);
			}        	
        }
        catch(Throwable t) {
			ErrorReporter.report(t);
		}
    }
}
