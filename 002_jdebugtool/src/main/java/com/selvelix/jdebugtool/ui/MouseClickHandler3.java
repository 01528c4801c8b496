package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickHandler3 extends MouseAdapter {

	final ViewPanel owner;

	private MouseClickHandler3(ViewPanel viewPanel) {
		this.owner = viewPanel;
	}

	@Override
	final public void mouseClicked(MouseEvent event) {
		ViewPanel.handleClick(owner);
	}

	MouseClickHandler3(ViewPanel viewPanel, ViewPanelAccess access) {
		this(viewPanel);
	}

}
