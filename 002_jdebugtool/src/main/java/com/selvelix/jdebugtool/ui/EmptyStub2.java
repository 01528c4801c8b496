package com.selvelix.jdebugtool.ui;

class EmptyStub2 {
	/**
	 * does nothing...
	 */
	EmptyStub2() {

	}
}
