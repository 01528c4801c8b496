/*
 * Carries one PositionInfo to the dispatcher's main window. When run, it passes the node to the
 * window's show method, and it reports any Throwable through ErrorReporter instead of letting it
 * escape the running thread.
 */
package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.PositionInfo;

final class ResultTask implements Runnable {

    private ResultTask(SwingCallbackDispatcher dispatcher, PositionInfo node) {
        this.dispatcher = dispatcher;
        this.node = node;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMainWindow(dispatcher).show(node);
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ResultTask(SwingCallbackDispatcher dispatcher, PositionInfo node, SwingCallbackDispatcherAccess access) {
        this(dispatcher, node);
    }

    private PositionInfo node;
    final SwingCallbackDispatcher dispatcher;
}
