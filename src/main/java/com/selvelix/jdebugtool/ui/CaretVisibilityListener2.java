/*
 * Keeps a LogPane's caret visible: every caret change turns the caret back on, and any failure
 * goes to ErrorReporter instead of escaping the listener.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class CaretVisibilityListener2 implements CaretListener {

	final LogPane textComponent;

	private CaretVisibilityListener2(LogPane logPane) {
		this.textComponent = logPane;
	}

	final public void caretUpdate(CaretEvent event) {
		try {
			textComponent.getCaret().setVisible(true);
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	/**
	 * The access argument is ignored; this only delegates so the pane gets stored.
	 */
	CaretVisibilityListener2(LogPane logPane, LogPaneAccess access) {
		this(logPane);
	}

}
