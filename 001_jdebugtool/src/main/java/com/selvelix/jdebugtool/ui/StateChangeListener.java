package com.selvelix.jdebugtool.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards change events to the owning debug target.
 */
final class StateChangeListener implements ChangeListener {

    final DebugTarget owner;

    private StateChangeListener(DebugTarget owner) {
    	this.owner = owner;
    }

	public final void stateChanged(ChangeEvent e) {
		try {
			DebugTarget.handleStateChange(owner);
		}
		catch (Throwable _ex) {			
			ErrorLog.report(_ex);
		}
	}

    StateChangeListener(DebugTarget owner, DebugTargetAccess access) {
        this(owner);
    }

}
