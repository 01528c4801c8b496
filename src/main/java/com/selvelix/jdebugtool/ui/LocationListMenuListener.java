package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class LocationListMenuListener implements ActionListener {
    final RecordPanel owner;

    private LocationListMenuListener(RecordPanel panel) {
	owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
	try {
	    JMenuItem item = (JMenuItem) event.getSource();
	    if (item == RecordPanel.getUnsortItem(owner))
		RecordPanel.runReselectRow(owner);
	    else if (item == RecordPanel.getHelpItem(owner))
		RecordPanel.getSession(owner).getController().execute(RecordPanel.getTitle(owner));
	    else if (item == RecordPanel.getColumnsItem(owner))
		RecordPanel.runChooseColumns(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    LocationListMenuListener(RecordPanel panel,
			LocationListAccess access) {
	this(panel);
    }
}
