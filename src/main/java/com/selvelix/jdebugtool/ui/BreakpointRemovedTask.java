package com.selvelix.jdebugtool.ui;

final class BreakpointRemovedTask implements Runnable {
    final SwingCallbackDispatcher owner;
    private int id;

    private BreakpointRemovedTask(SwingCallbackDispatcher owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(this.owner).removeBreakpointRow(this.id);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    BreakpointRemovedTask(SwingCallbackDispatcher owner, int id, CallbackDispatcherAccess tag) {
        this(owner, id);
    }
}
