package com.selvelix.jdebugtool.ui;

final class RefreshTask implements Runnable {

	private RefreshTask(final SwingCallbackDispatcher dispatcher) {
        this.owner = dispatcher;
    }

    public final void run() {
        try {
            FileTreeModel treePanel = SwingCallbackDispatcher.getTreePanel(this.owner);
            treePanel.clearRoots();
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    final SwingCallbackDispatcher owner;
    

	RefreshTask(final SwingCallbackDispatcher dispatcher, final ControllerBuilder marker) {
        this(dispatcher);
    }
    
}
