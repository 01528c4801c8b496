package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.DebugListener;
import com.selvelix.jdebugtool.jdi.OpenValueNode;

final class LoadRunnable implements Runnable {
    final SwingCallbackDispatcher owner;
    private DebugListener dataSource;
    private OpenValueNode dataRequest;

    LoadRunnable(SwingCallbackDispatcher owner, DebugListener dataSource, OpenValueNode dataRequest) {
        this.owner = owner;
        this.dataSource = dataSource;
        this.dataRequest = dataRequest;
    }

    public final void run() {
        try {
            if (dataSource == null) {
                dataSource = SwingCallbackDispatcher.getThisFieldsModel(owner);
            }
            dataSource.onEvent(dataRequest);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
