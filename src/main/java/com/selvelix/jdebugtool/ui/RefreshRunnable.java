package com.selvelix.jdebugtool.ui;

final class RefreshRunnable implements Runnable {

	// Called by the owner; the second argument only selects this constructor.
	RefreshRunnable(final SwingCallbackDispatcher callback, final CallbackDispatcherAccess tag) {

		this(callback);
	}

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private RefreshRunnable(final SwingCallbackDispatcher callback) {

		super();

		this.owner = callback;
	}

	@SuppressWarnings("synthetic-access")
	@Override
	public final void run() {

		SwingCallbackDispatcher.nextCounter(this.owner);
	}

	final SwingCallbackDispatcher owner;

}
