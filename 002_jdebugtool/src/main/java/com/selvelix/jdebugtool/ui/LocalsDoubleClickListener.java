package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LocalsDoubleClickListener extends MouseAdapter {
    final LocalsPanel owner;

    private LocalsDoubleClickListener(LocalsPanel debugtable) {
	owner = debugtable;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
	try {
	    if (mouseevent.getClickCount() == 2)
		LocalsPanel.handleDoubleClick(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    LocalsDoubleClickListener(LocalsPanel debugtable,
			 LocalsPanelAccess emptymarker2) {
	this(debugtable);
    }
}
