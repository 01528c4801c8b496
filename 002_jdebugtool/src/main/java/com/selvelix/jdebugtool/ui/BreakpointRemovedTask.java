package com.selvelix.jdebugtool.ui;

final class BreakpointRemovedTask implements Runnable {
    final SwingCallbackDispatcher panel;
    private int id;

    private BreakpointRemovedTask(SwingCallbackDispatcher panel, int id) {
        this.panel = panel;
        this.id = id;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(this.panel).removeBreakpointRow(this.id);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    BreakpointRemovedTask(SwingCallbackDispatcher panel, int id, CallbackDispatcherAccess tag) {
        this(panel, id);
    }
}
