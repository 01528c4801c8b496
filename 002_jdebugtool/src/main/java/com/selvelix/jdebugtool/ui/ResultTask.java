package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.BaseNode;

final class ResultTask implements Runnable {

    private ResultTask(SwingCallbackDispatcher dispatcher, BaseNode basenode) {
        this.dispatcher = dispatcher;
        node = basenode;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getDataModel(dispatcher).show(node);
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ResultTask(SwingCallbackDispatcher dispatcher, BaseNode basenode, SwingCallbackDispatcherAccess access) {
        this(dispatcher, basenode);
    }

    private BaseNode node;
    final SwingCallbackDispatcher dispatcher;
}
