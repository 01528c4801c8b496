package com.selvelix.jdebugtool.ui;

// A watch removed from its list.
final class WatchRemovedTask implements Runnable {
    private final boolean primary;
    private final int id;
    final SwingCallbackDispatcher owner;

    WatchRemovedTask(SwingCallbackDispatcher owner, boolean primary, int id, CallbackDispatcherAccess tag) {
        this.owner = owner;
        this.primary = primary;
        this.id = id;
    }

    public final void run() {
        try {
            if (primary) {
                SwingCallbackDispatcher.getLeftWatches(owner).removeRow(id);
            } else {
                SwingCallbackDispatcher.getRightWatches(owner).removeRow(id);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
