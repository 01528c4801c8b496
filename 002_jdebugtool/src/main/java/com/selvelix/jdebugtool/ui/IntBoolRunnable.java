package com.selvelix.jdebugtool.ui;

final class IntBoolRunnable implements Runnable {
    final SwingCallbackDispatcher owner;
    private int level;
    private boolean enabled;

    private IntBoolRunnable(SwingCallbackDispatcher swingCallbackDispatcher, int level, boolean enabled) {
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

    IntBoolRunnable(SwingCallbackDispatcher swingCallbackDispatcher, int level, boolean enabled, ControllerBuilder tag) {
        this(swingCallbackDispatcher, level, enabled);
    }
}
