package com.selvelix.jdebugtool.ui;

final class RefreshTask implements Runnable {

	private RefreshTask(final SwingCallbackDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getSourceRootsModel(this.owner).clearRoots();
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    final SwingCallbackDispatcher owner;
    

	RefreshTask(final SwingCallbackDispatcher dispatcher, final ControllerBuilder marker) {
        this(dispatcher);
    }
    
}
