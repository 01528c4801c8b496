package com.selvelix.jdebugtool.ui;

final class ClearWatchListTask implements Runnable {

    private ClearWatchListTask(SwingCallbackDispatcher dispatcher, boolean left) {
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

    ClearWatchListTask(SwingCallbackDispatcher dispatcher, boolean left, SwingCallbackDispatcherAccess access) {
        this(dispatcher, left);
    }

    private boolean left;
    final SwingCallbackDispatcher dispatcher;
}
