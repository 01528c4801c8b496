package com.selvelix.jdebugtool.ui;

/**
 * Passes a message to the owner's sink when run.
 */
final class DeferredCallRunnable implements Runnable {
	
	private String message;
	
	final LogPanel2 owner;
	
	private DeferredCallRunnable(final LogPanel2 owner, final String message) {
		super ();
		this.owner = owner;
		this.message = message;
	}
	
	DeferredCallRunnable(final LogPanel2 owner, final String message, final LogPanel2Access access) {
		this(owner, message);
	}
	
	public final void run() {
		try {
			LogPanel2.sinkOf(owner).write(message);
		} catch (final Throwable e) {
			ErrorLog.log(e);
		}
	}
}
