package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.WatchedVariable;

// A watch added to its list.
final class WatchAddedTask implements Runnable {
    private final boolean primary;
    private final WatchedVariable entry;
    final SwingCallbackDispatcher owner;

    WatchAddedTask(SwingCallbackDispatcher owner, boolean primary, WatchedVariable entry, CallbackDispatcherAccess tag) {
        this.owner = owner;
        this.primary = primary;
        this.entry = entry;
    }

    public final void run() {
        try {
            if (primary) {
                SwingCallbackDispatcher.getLeftWatches(owner).addRow(entry);
            } else {
                SwingCallbackDispatcher.getRightWatches(owner).addRow(entry);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
