/*
 * Runnable that hands a page index and text to the dispatcher's main window, first calling the
 * dispatcher's nextCounter on the same owner.
 */
package com.selvelix.jdebugtool.ui;

final class PageLoadTask implements Runnable {

	final SwingCallbackDispatcher owner;
	private int index;
	private String text;

	private PageLoadTask(SwingCallbackDispatcher swingCallbackDispatcher, int index,
			String text) {
		this.owner = swingCallbackDispatcher;
		this.index = index;
		this.text = text;
	}

	final public void run() {
		try {
			// Any Throwable from either call is reported instead of propagating out of run.
			SwingCallbackDispatcher.nextCounter(owner);
			SwingCallbackDispatcher.getMainWindow(owner).setPage(index,text);
		} catch (Throwable throwable) {
			ErrorReporter.report(throwable);
		}
	}

	/**
	 * Ignores the access argument and delegates to the private constructor.
	 */
	PageLoadTask(SwingCallbackDispatcher swingCallbackDispatcher, int index,
			String text, SwingCallbackDispatcherAccess access) {
		this(swingCallbackDispatcher, index, text);
	}

}
