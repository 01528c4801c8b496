package com.selvelix.jdebugtool.ui;

final class BreakpointEnabledTask implements Runnable {
    final SwingCallbackDispatcher owner;
    private int id;
    private boolean enabled;

    private BreakpointEnabledTask(SwingCallbackDispatcher owner, int id, boolean enabled) {
        this.owner = owner;
        this.id = id;
        this.enabled = enabled;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(this.owner).apply(this.id, this.enabled);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    BreakpointEnabledTask(SwingCallbackDispatcher owner, int id, boolean enabled, CallbackDispatcherAccess tag) {
        this(owner, id, enabled);
    }
}
