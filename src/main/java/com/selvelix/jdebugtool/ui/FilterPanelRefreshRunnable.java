package com.selvelix.jdebugtool.ui;

/**
 * Refreshes the owner's panel when run.
 */
final class FilterPanelRefreshRunnable implements Runnable {
	
	final SwingCallbackDispatcher owner;
	
	private FilterPanelRefreshRunnable(final SwingCallbackDispatcher owner) {
		super ();
		this.owner = owner;
	}
	
	FilterPanelRefreshRunnable(final SwingCallbackDispatcher owner, final CallbackDispatcherAccess access) {
		this(owner);
	}
	
	public final void run() {
		try {
			SwingCallbackDispatcher.getMethodsModel(owner).refresh();
		} catch (final Throwable e) {
			ErrorReporter.report(e);
		}
	}
}
