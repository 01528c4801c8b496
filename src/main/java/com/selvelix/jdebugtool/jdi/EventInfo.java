/*
 * Carries an event's position data plus its method, class, thread id and a caught flag; the flag
 * also picks the kind code passed to the superclass.
 */
package com.selvelix.jdebugtool.jdi;

public final class EventInfo extends PositionInfo {

	EventInfo(boolean isCaught, String info, String method, String className, long threadId) {

		// Caught events use kind code 8, others 7; the index is fixed at -1 and no context is
		// passed.
		super(isCaught ? 8 : 7, -1, info, null);
		this.caught = isCaught;
		this.methodName = method;
		this.className = className;
		this.threadId = threadId;
	}

	public final String getClassName() {
		return className;
	}

	public final String getMethodName() {
		return methodName;
	}

	public final boolean isCaught() {
		return caught;
	}

	public final long getThreadId() {
		return threadId;
	}

	private boolean caught;
	private String methodName;
	private String className;
	private long threadId;
}
