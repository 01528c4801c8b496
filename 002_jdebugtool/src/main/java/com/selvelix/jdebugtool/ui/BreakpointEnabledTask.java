package com.selvelix.jdebugtool.ui;

final class BreakpointEnabledTask implements Runnable {
    final SwingCallbackDispatcher owner;
    private int level;
    private boolean enabled;

    private BreakpointEnabledTask(SwingCallbackDispatcher swingCallbackDispatcher, int level, boolean enabled) {
        this.owner = swingCallbackDispatcher;
        this.level = level;
        this.enabled = enabled;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(this.owner).apply(this.level, this.enabled);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    BreakpointEnabledTask(SwingCallbackDispatcher swingCallbackDispatcher, int level, boolean enabled, CallbackDispatcherAccess tag) {
        this(swingCallbackDispatcher, level, enabled);
    }
}
