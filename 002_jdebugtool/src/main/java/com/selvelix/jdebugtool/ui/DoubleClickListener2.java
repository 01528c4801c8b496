package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DoubleClickListener2 extends MouseAdapter {

	final ColumnSettings owner;

	private DoubleClickListener2(ColumnSettings owner) {
		super();
		this.owner = owner;
	}

	public final void mouseClicked(MouseEvent event) {
		try {
			if (event.getClickCount() == 2) {
				ColumnSettings.edit(owner);
			}
		} catch (Throwable ex) {
			ErrorReporter.report(ex);
		}
	}

	DoubleClickListener2(ColumnSettings owner, PlaceholderHolderA placeholder) {
		this(owner);
	}

}
