package com.selvelix.jdebugtool.ui;

// A source path removed: its root leaves the files tree.
final class SourceRootRemovedTask implements Runnable {
    private final int index;
    final SwingCallbackDispatcher owner;

    SourceRootRemovedTask(SwingCallbackDispatcher owner, int index, CallbackDispatcherAccess tag) {
        this.owner = owner;
        this.index = index;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getSourceRootsModel(owner).removeRoot(index);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
