package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.WatchEntry2;

// A watch added to its list.
final class EntryChangeTask implements Runnable {
    private final boolean primary;
    private final WatchEntry2 entry;
    final SwingCallbackDispatcher owner;

    EntryChangeTask(SwingCallbackDispatcher owner, boolean primary, WatchEntry2 entry, ControllerBuilder tag) {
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
