package com.selvelix.jdebugtool.ui;

final class StatusLineTask implements Runnable {

	final SwingCallbackDispatcher owner;
	private String key;
	private String value;

	private StatusLineTask(SwingCallbackDispatcher swingCallbackDispatcher, String key,
			String value) {
		this.owner = swingCallbackDispatcher;
		this.key = key;
		this.value = value;
	}

	final public void run() {
		try {
			SwingCallbackDispatcher.getMainWindow(owner).addPair(this.key, this.value);
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	StatusLineTask(SwingCallbackDispatcher swingCallbackDispatcher, String key,
			String value, SwingCallbackDispatcherAccess access) {
		this(swingCallbackDispatcher, key, value);
	}

}
