package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorWatchButtonListener implements ActionListener {

	final ObjectInspectorPanel owner;

	private InspectorWatchButtonListener(ObjectInspectorPanel inspector) {
		this.owner = inspector;
	}

	final public void actionPerformed(ActionEvent event) {
		try {
			ObjectInspectorPanel.getController(owner).execute();
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	InspectorWatchButtonListener(ObjectInspectorPanel inspector, ObjectInspectorAccess access) {
		this(inspector);
	}

}
