package com.selvelix.jdebugtool.ui;

final class PairedCallRunnable implements Runnable {

    private String key;
    private String value;
    final LogPanel2 controller;

    private PairedCallRunnable(LogPanel2 controller, String key, String value) {
    	this.controller = controller;
        this.key = key;
        this.value = value;
    }

    public final void run() {
		try {
			LogPanel2.getPairTarget(controller).updateEntry(key, value);
		}
		catch (Throwable _ex) {			
			ErrorLog.report(_ex);
		}
    }

    PairedCallRunnable(LogPanel2 controller, String key, String value, LogPanelAccess access) {
        this(controller, key, value);
    }

}
