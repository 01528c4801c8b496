package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class BreakpointListMenuListener implements ActionListener {

	final TablePanel owner;

	private BreakpointListMenuListener(TablePanel breakpointList) {
		this.owner = breakpointList;
	}

	public void actionPerformed(ActionEvent event) {
		try {
			JMenuItem item = (JMenuItem)event.getSource();
			if (item == TablePanel.getOpenItem(owner)) {
				TablePanel.open(owner);
			} else if (item == TablePanel.getSaveItem(owner)) {
				TablePanel.save(owner);
			} else if (item == TablePanel.getDisableAllItem(owner)) {
				TablePanel.setAllEnabled(owner, false);
			} else if (item == TablePanel.getDisableItem(owner)) {
				TablePanel.setSelectedEnabled(owner, false);
			} else if (item == TablePanel.getEnableAllItem(owner)) {
				TablePanel.setAllEnabled(owner, true);
			} else if (item == TablePanel.getEnableItem(owner)) {
				TablePanel.setSelectedEnabled(owner, true);
			} else if (item == TablePanel.getClearItem(owner)) {
				TablePanel.clear(owner);
			}
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	BreakpointListMenuListener(TablePanel breakpointList, BreakpointListAccess access) {
		this(breakpointList);
	}

}
