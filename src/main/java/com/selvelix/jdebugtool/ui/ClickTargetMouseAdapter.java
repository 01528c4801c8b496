package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClickTargetMouseAdapter extends MouseAdapter {

	final ClickTarget owner;

	private ClickTargetMouseAdapter(ClickTarget target) {
		this.owner = target;
	}

	@Override
	final public void mouseClicked(MouseEvent event) {
		ClickTarget.handleClick(owner);
	}

	ClickTargetMouseAdapter(ClickTarget target, ViewPanelAccess access) {
		this(target);
	}

}
