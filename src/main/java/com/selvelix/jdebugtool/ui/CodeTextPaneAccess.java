package com.selvelix.jdebugtool.ui;

class CodeTextPaneAccess {
	/**
	 * does nothing...
	 */
	CodeTextPaneAccess() {

	}
}
