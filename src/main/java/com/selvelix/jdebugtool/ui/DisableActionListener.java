/*
 * On any action, calls setActive(false) on the SourceViewPanel's target, reporting failures
 * through ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisableActionListener implements ActionListener {

	 private DisableActionListener(final SourceViewPanel panel) {
	        this.owner = panel;
	    }
	
		public final void actionPerformed(ActionEvent evt) {
	        try {
	        	SourceViewPanel.getTarget(this.owner).setActive(false);
	        } catch(Throwable ex) {
	            ErrorReporter.report(ex);
	        }
	
	    }
	    
	    final SourceViewPanel owner;
	    
	    
		/**
		 * marker is unused; this constructor only delegates to the private one.
		 */
		DisableActionListener(final SourceViewPanel panel, final SourceViewAccess marker) {
	        this(panel);
	    }
    
}
