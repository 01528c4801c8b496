package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickHandler3 extends MouseAdapter {

	final ClickTarget owner;

	private MouseClickHandler3(ClickTarget target) {
		this.owner = target;
	}

	@Override
	final public void mouseClicked(MouseEvent event) {
		ClickTarget.handleClick(owner);
	}

	MouseClickHandler3(ClickTarget target, ViewPanelAccess access) {
		this(target);
	}

}
