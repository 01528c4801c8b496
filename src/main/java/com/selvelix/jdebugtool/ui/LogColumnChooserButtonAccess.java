package com.selvelix.jdebugtool.ui;

class LogColumnChooserButtonAccess {
	/**
	 * does nothing...
	 */
	LogColumnChooserButtonAccess() {

	}
}
