package com.selvelix.jdebugtool.ui;

class LocalsPanelAccess {
	/**
	 * does nothing...
	 */
	LocalsPanelAccess() {

	}
}
