package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class LocationListMenuListener implements ActionListener {
    final RecordPanel owner;

    private LocationListMenuListener(RecordPanel recordpanel) {
	owner = recordpanel;
    }

    public void actionPerformed(ActionEvent actionevent) {
	try {
	    JMenuItem jmenuitem = (JMenuItem) actionevent.getSource();
	    if (jmenuitem == RecordPanel.getUnsortItem(owner))
		RecordPanel.runReselectRow(owner);
	    else if (jmenuitem == RecordPanel.getHelpItem(owner))
		RecordPanel.getSession(owner).getController().execute(RecordPanel.getTitle(owner));
	    else if (jmenuitem == RecordPanel.getColumnsItem(owner))
		RecordPanel.runChooseColumns(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    LocationListMenuListener(RecordPanel recordpanel,
			LocationListAccess markera) {
	this(recordpanel);
    }
}
