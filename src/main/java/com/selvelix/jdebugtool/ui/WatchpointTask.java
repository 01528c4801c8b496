package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.WatchpointSpec;

// A field watchpoint added: a row in the breakpoint list.
final class WatchpointTask implements Runnable {
    private final WatchpointSpec spec;
    final SwingCallbackDispatcher owner;

    WatchpointTask(SwingCallbackDispatcher owner, WatchpointSpec spec) {
        this.owner = owner;
        this.spec = spec;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(owner).add(spec);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
