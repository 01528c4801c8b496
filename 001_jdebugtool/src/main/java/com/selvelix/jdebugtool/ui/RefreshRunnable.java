package com.selvelix.jdebugtool.ui;

/**
 * Refreshes the owner's panel when run.
 */
final class RefreshRunnable implements Runnable {
	
	final LogPanel2 owner;
	
	private RefreshRunnable(final LogPanel2 owner) {
		super ();
		this.owner = owner;
	}
	
	RefreshRunnable(final LogPanel2 owner, final LogPanel2Access access) {
		this(owner);
	}
	
	public final void run() {
		try {
			LogPanel2.panelOf(owner).refresh();
		} catch (final Throwable e) {
			ErrorLog.log(e);
		}
	}
}
