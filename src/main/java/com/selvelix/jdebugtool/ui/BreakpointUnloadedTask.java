package com.selvelix.jdebugtool.ui;

final class BreakpointUnloadedTask implements Runnable {

    private int index;
    final SwingCallbackDispatcher controller;

    private BreakpointUnloadedTask(SwingCallbackDispatcher controller, int index) {
    	this.controller = controller;
        this.index = index;
    }

    public final void run() {
		try {
			SwingCallbackDispatcher.getTablePanel(controller).setPending(index);
		}
		catch (Throwable _ex) {			
			ErrorReporter.report(_ex);
		}
    }

    BreakpointUnloadedTask(SwingCallbackDispatcher controller, int index, CallbackDispatcherAccess access) {
        this(controller, index);
    }

}
