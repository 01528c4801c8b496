package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LocalsDoubleClickListener extends MouseAdapter {
    final LocalsPanel owner;

    private LocalsDoubleClickListener(LocalsPanel panel) {
	owner = panel;
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
	try {
	    if (event.getClickCount() == 2)
		LocalsPanel.handleDoubleClick(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    LocalsDoubleClickListener(LocalsPanel panel,
			 LocalsPanelAccess access) {
	this(panel);
    }
}
