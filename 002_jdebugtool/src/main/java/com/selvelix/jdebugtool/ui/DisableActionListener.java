package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisableActionListener implements ActionListener {

	 private DisableActionListener(final ButtonPanel6 panel) {
	        this.owner = panel;
	    }
	
		public final void actionPerformed(ActionEvent evt) {
	        try {
	        	ButtonPanel6.getTarget(this.owner).setActive(false);
	        } catch(Throwable ex) {
	            ErrorReporter.report(ex);
	        }
	
	    }
	    
	    final ButtonPanel6 owner;
	    
	    
		DisableActionListener(final ButtonPanel6 panel, final ReloadHelper marker) {
	        this(panel);
	    }
    
}
