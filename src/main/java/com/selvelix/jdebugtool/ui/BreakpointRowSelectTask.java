package com.selvelix.jdebugtool.ui;

final class BreakpointRowSelectTask implements Runnable {
    final SwingCallbackDispatcher owner;
    private int row;

    BreakpointRowSelectTask(SwingCallbackDispatcher owner, int row) {
        this.owner = owner;
        this.row = row;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(owner).selectRow(row);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
