package com.selvelix.jdebugtool.ui;

final class ToggleTask implements Runnable {

    private ToggleTask(SwingCallbackDispatcher dispatcher, boolean left) {
        this.dispatcher = dispatcher;
        this.left = left;
    }

    public final void run() {
        try {
            if (left)
                SwingCallbackDispatcher.getLeftWatches(dispatcher).clearRows();
            else
                SwingCallbackDispatcher.getRightWatches(dispatcher).clearRows();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ToggleTask(SwingCallbackDispatcher dispatcher, boolean left, SwingCallbackDispatcherAccess access) {
        this(dispatcher, left);
    }

    private boolean left;
    final SwingCallbackDispatcher dispatcher;
}
