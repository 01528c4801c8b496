package com.selvelix.jdebugtool.ui;

final class CurrentThreadTask implements Runnable {
    final SwingCallbackDispatcher owner;
    private long delay;
    private boolean flag;

    private CurrentThreadTask(SwingCallbackDispatcher swingCallbackDispatcher, boolean flag, long delay) {
        this.owner = swingCallbackDispatcher;
        this.flag = flag;
        this.delay = delay;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getThreadsModel(this.owner).selectRow(this.flag, this.delay);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    CurrentThreadTask(SwingCallbackDispatcher swingCallbackDispatcher, boolean flag, long delay, CallbackDispatcherAccess tag) {
        this(swingCallbackDispatcher, flag, delay);
    }
}
