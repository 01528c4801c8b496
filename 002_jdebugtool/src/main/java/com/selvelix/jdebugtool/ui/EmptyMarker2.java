package com.selvelix.jdebugtool.ui;

class EmptyMarker2 {
	/**
	 * does nothing...
	 */
	EmptyMarker2() {

	}
}
