package com.selvelix.jdebugtool.ui;

final class IndexRunnable3 implements Runnable {
    final SwingCallbackDispatcher panel;
    private int index;

    private IndexRunnable3(SwingCallbackDispatcher panel, int index) {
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

    IndexRunnable3(SwingCallbackDispatcher panel, int index, ControllerBuilder builder) {
        this(panel, index);
    }
}
