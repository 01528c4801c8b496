package com.selvelix.jdebugtool.ui;

final class ErrorRunnable implements Runnable {

	// Called by the owner; the last argument only selects this constructor.
	ErrorRunnable(final SwingCallbackDispatcher dispatcher, final Throwable error, final CallbackDispatcherAccess tag) {

		this(dispatcher, error);
	}

	@SuppressWarnings("synthetic-access") //$NON-NLS-1$
	private ErrorRunnable(final SwingCallbackDispatcher dispatcher, final Throwable error) {

		super();

		this.owner = dispatcher;
		this.error = error;
	}

	@Override
	public final void run() {

		ErrorReporter.report(this.error);
	}

	private Throwable error;
	final SwingCallbackDispatcher owner;

}
