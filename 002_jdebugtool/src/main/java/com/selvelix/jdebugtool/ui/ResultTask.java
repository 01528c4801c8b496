package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.PositionInfo;

final class ResultTask implements Runnable {

    private ResultTask(SwingCallbackDispatcher dispatcher, PositionInfo basenode) {
        this.dispatcher = dispatcher;
        node = basenode;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMainWindow(dispatcher).show(node);
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ResultTask(SwingCallbackDispatcher dispatcher, PositionInfo basenode, SwingCallbackDispatcherAccess access) {
        this(dispatcher, basenode);
    }

    private PositionInfo node;
    final SwingCallbackDispatcher dispatcher;
}
