package com.selvelix.jdebugtool.ui;

final class CurrentFrameTask implements Runnable {
    private int index;
    final SwingCallbackDispatcher owner;

    CurrentFrameTask(SwingCallbackDispatcher owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getCallStack(this.owner).update(index);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }
}
