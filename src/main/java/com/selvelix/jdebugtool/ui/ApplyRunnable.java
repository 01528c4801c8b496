/*
 * Runnable that applies an array of WatchedVariable updates to one of the dispatcher's two watch
 * views. The force flag is forwarded to applyUpdates unchanged, and any Throwable goes to
 * ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.WatchedVariable;

final class ApplyRunnable implements Runnable {
    final SwingCallbackDispatcher owner;
    private boolean primary;
    private boolean force;
    private WatchedVariable[] updates;

    ApplyRunnable(SwingCallbackDispatcher owner, boolean primary, boolean force, WatchedVariable[] updates) {
        this.owner = owner;
        this.primary = primary;
        this.force = force;
        this.updates = updates;
    }

    public final void run() {
        try {
            // primary true selects the left watches, false the right watches.
            if (primary) {
                SwingCallbackDispatcher.getLeftWatches(owner).applyUpdates(force, updates);
            } else {
                SwingCallbackDispatcher.getRightWatches(owner).applyUpdates(force, updates);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
