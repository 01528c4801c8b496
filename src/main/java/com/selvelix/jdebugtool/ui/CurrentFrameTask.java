package com.selvelix.jdebugtool.ui;

final class CurrentFrameTask implements Runnable {
    private int frame;
    final SwingCallbackDispatcher owner;

    CurrentFrameTask(SwingCallbackDispatcher owner, int frame) {
        this.owner = owner;
        this.frame = frame;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getCallStack(this.owner).update(frame);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }
}
