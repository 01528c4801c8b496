package com.selvelix.jdebugtool.ui;

final class StatusTextTask implements Runnable {

    private String key;
    private String value;
    final SwingCallbackDispatcher controller;

    private StatusTextTask(SwingCallbackDispatcher controller, String key, String value) {
    	this.controller = controller;
        this.key = key;
        this.value = value;
    }

    public final void run() {
		try {
			SwingCallbackDispatcher.getMainWindow(controller).addPair(key, value);
		}
		catch (Throwable _ex) {			
			ErrorReporter.report(_ex);
		}
    }

    StatusTextTask(SwingCallbackDispatcher controller, String key, String value, CallbackDispatcherAccess access) {
        this(controller, key, value);
    }

}
