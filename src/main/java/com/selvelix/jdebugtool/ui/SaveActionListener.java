/*
 * On any action, calls DataTablePanel.addTypedWatch for its panel, reporting failures through
 * ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveActionListener implements ActionListener {

	 private SaveActionListener(final DataTablePanel panel) {
	        this.owner = panel;
	    }
	
	    public final void actionPerformed(ActionEvent evt) {
	        try {
	        	DataTablePanel.addTypedWatch(this.owner);
	        } catch(Throwable ex) {
	            ErrorReporter.report(ex);
	        }
	
	    }
	    
	    final DataTablePanel owner;
	    
	    
		/**
		 * marker is unused; this constructor only delegates to the private one.
		 */
		SaveActionListener(final DataTablePanel panel, final WatchListAccess marker) {
	        this(panel);
	    }
    
}
