package com.selvelix.jdebugtool.ui;

class EmptyHolder4 {
	/**
	 * does nothing...
	 */
	EmptyHolder4() {

	}
}
