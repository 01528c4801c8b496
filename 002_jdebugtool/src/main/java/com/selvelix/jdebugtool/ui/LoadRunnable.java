package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.ChangeListener2;
import com.selvelix.jdebugtool.jdi.DataRequest;

final class LoadRunnable implements Runnable {
    final SwingCallbackDispatcher owner;
    private ChangeListener2 dataSource;
    private DataRequest dataRequest;

    LoadRunnable(SwingCallbackDispatcher owner, ChangeListener2 dataSource, DataRequest dataRequest) {
        this.owner = owner;
        this.dataSource = dataSource;
        this.dataRequest = dataRequest;
    }

    public final void run() {
        try {
            if (dataSource == null) {
                dataSource = SwingCallbackDispatcher.getStatusPanel(owner);
            }
            dataSource.load(dataRequest);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
