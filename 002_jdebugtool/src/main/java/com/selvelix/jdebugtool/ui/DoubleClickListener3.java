package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickListener3 extends MouseAdapter {
    final DebugTable owner;

    private DoubleClickListener3(DebugTable debugtable) {
	owner = debugtable;
    }

    @Override
    public final void mouseClicked(MouseEvent mouseevent) {
	try {
	    if (mouseevent.getClickCount() == 2)
		DebugTable.handleDoubleClick(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    DoubleClickListener3(DebugTable debugtable,
			 EmptyMarker2 emptymarker2) {
	this(debugtable);
    }
}
