package com.selvelix.jdebugtool.ui;

final class CurrentThreadTask implements Runnable {
    final SwingCallbackDispatcher owner;
    private long threadId;
    private boolean flag;

    private CurrentThreadTask(SwingCallbackDispatcher owner, boolean flag, long threadId) {
        this.owner = owner;
        this.flag = flag;
        this.threadId = threadId;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getThreadsModel(this.owner).selectRow(this.flag, this.threadId);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }

    CurrentThreadTask(SwingCallbackDispatcher owner, boolean flag, long threadId, CallbackDispatcherAccess tag) {
        this(owner, flag, threadId);
    }
}
