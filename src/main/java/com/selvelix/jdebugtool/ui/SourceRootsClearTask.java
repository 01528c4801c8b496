package com.selvelix.jdebugtool.ui;

final class SourceRootsClearTask implements Runnable {

	private SourceRootsClearTask(final SwingCallbackDispatcher dispatcher) {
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
    

	SourceRootsClearTask(final SwingCallbackDispatcher dispatcher, final CallbackDispatcherAccess marker) {
        this(dispatcher);
    }
    
}
