package com.selvelix.jdebugtool.ui;

/**
 * Passes a message to the owner's sink when run.
 */
final class TargetOutputLineTask implements Runnable {
	
	private String message;
	
	final SwingCallbackDispatcher owner;
	
	private TargetOutputLineTask(final SwingCallbackDispatcher owner, final String message) {
		super ();
		this.owner = owner;
		this.message = message;
	}
	
	TargetOutputLineTask(final SwingCallbackDispatcher owner, final String message, final CallbackDispatcherAccess access) {
		this(owner, message);
	}
	
	public final void run() {
		try {
			SwingCallbackDispatcher.getMainWindow(owner).update(message, false);
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
