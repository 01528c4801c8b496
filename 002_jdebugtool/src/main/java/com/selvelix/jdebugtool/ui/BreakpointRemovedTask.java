package com.selvelix.jdebugtool.ui;

final class BreakpointRemovedTask implements Runnable {
    final SwingCallbackDispatcher panel;
    private int index;

    private BreakpointRemovedTask(SwingCallbackDispatcher panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(this.panel).removeBreakpointRow(this.index);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    BreakpointRemovedTask(SwingCallbackDispatcher panel, int index, CallbackDispatcherAccess builder) {
        this(panel, index);
    }
}
