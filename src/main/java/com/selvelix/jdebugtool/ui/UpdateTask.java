/*
 * Runs a refresh of the dispatcher's methods model. Any Throwable is sent to ErrorReporter rather
 * than escaping from run.
 */
package com.selvelix.jdebugtool.ui;

final class UpdateTask implements Runnable {
    final SwingCallbackDispatcher owner;

    private UpdateTask(SwingCallbackDispatcher owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMethodsModel(this.owner).refresh();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    UpdateTask(SwingCallbackDispatcher owner, CallbackDispatcherAccess marker) {
        this(owner);
    }
}
