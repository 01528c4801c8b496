package com.selvelix.jdebugtool.ui;

// A source path removed: its root leaves the files tree.
final class IndexEventTask implements Runnable {
    private final int index;
    final SwingCallbackDispatcher owner;

    IndexEventTask(SwingCallbackDispatcher owner, int index, ControllerBuilder tag) {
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
