package com.selvelix.jdebugtool.ui;

final class IntCallRunnable implements Runnable {

    private int index;
    final SwingCallbackDispatcher controller;

    private IntCallRunnable(SwingCallbackDispatcher controller, int index) {
    	this.controller = controller;
        this.index = index;
    }

    public final void run() {
		try {
			SwingCallbackDispatcher.getTablePanel(controller).setIndex(index);
		}
		catch (Throwable _ex) {			
			ErrorReporter.report(_ex);
		}
    }

    IntCallRunnable(SwingCallbackDispatcher controller, int index, ControllerBuilder access) {
        this(controller, index);
    }

}
