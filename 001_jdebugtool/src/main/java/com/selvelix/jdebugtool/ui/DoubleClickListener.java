package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickListener extends MouseAdapter {
    final VariablesPanel panel;

    DoubleClickListener(VariablesPanel panel) {
        super();
        this.panel= panel;
    }
    
    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
        	int clicks= e.getClickCount();
			if(clicks == 2) {
				VariablesPanel.handleDoubleClick(panel);
			}        	
        }
        catch(Throwable t) {
			ErrorLog.log(t);
		}
    }
}
