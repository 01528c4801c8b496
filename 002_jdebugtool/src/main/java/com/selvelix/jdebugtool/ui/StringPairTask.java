package com.selvelix.jdebugtool.ui;

final class StringPairTask implements Runnable {

	final SwingCallbackDispatcher owner;
	private String first;
	private String second;

	private StringPairTask(SwingCallbackDispatcher swingCallbackDispatcher, String first,
			String second) {
		this.owner = swingCallbackDispatcher;
		this.first = first;
		this.second = second;
	}

	final public void run() {
		try {
			SwingCallbackDispatcher.getDataModel(owner).addPair(this.first, this.second);
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	StringPairTask(SwingCallbackDispatcher swingCallbackDispatcher, String first,
			String second, SwingCallbackDispatcherAccess access) {
		this(swingCallbackDispatcher, first, second);
	}

}
