package com.selvelix.jdebugtool.ui;

final class ErrorRunnable implements Runnable {

	// Called by the owner; the last argument only selects this constructor.
	ErrorRunnable(final SwingCallbackDispatcher callback, final Throwable newError, final CallbackDispatcherAccess builder) {

		this(callback, newError);
	}

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ErrorRunnable(final SwingCallbackDispatcher callback, final Throwable newError) {

		super();

		this.owner = callback;
		this.error = newError;
	}

	@Override
	public final void run() {

		ErrorReporter.report(this.error);
	}

	private Throwable error;
	final SwingCallbackDispatcher owner;

}
