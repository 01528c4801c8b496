/*
 * Passes a string from a producer to a reader. getValue waits up to 500 ms for setValue when no
 * value is present, then returns whatever is there, possibly null.
 */
package com.selvelix.jdebugtool.jdi;

public class PendingString {
	private String value;

	public PendingString(String str) {
		this.value = str;
	}

	public final synchronized String getValue() {
		if (this.value != null) {
			return this.value;
		}
		try {
			wait(500);
		} catch (InterruptedException e) {
		}
		return this.value;
	}

	final synchronized void setValue(String str) {
		this.value = str;
		notify();
	}
}
