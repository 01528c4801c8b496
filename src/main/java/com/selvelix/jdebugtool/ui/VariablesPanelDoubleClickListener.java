package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class VariablesPanelDoubleClickListener extends MouseAdapter {
    final LocalsPanel panel;

    VariablesPanelDoubleClickListener(LocalsPanel panel) {
        super();
        this.panel= panel;
    }
    
    @Override
    public final void mouseClicked(MouseEvent e) {
        try {
			if(e.getClickCount() == 2) {
				LocalsPanel.handleDoubleClick(panel);
			}        	
        }
        catch(Throwable t) {
			ErrorReporter.report(t);
		}
    }
}
