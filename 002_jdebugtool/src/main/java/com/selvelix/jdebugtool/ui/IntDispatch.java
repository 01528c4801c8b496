package com.selvelix.jdebugtool.ui;

final class IntDispatch implements Runnable {
    private int index;
    final SwingCallbackDispatcher owner;

    IntDispatch(SwingCallbackDispatcher owner, int index) {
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
