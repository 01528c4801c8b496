package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ThreadsWindowDoubleClickListener extends MouseAdapter {

	final ThreadsWindow owner;

	private ThreadsWindowDoubleClickListener(ThreadsWindow owner) {
		super();
		this.owner = owner;
	}

	public final void mouseClicked(MouseEvent event) {
		try {
			if (event.getClickCount() == 2) {
				ThreadsWindow.edit(owner);
			}
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
	}

	ThreadsWindowDoubleClickListener(ThreadsWindow owner, ThreadsTableAccess placeholder) {
		this(owner);
	}

}
