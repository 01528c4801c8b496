package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.SourceLocation;

// A breakpoint's state and where it stops, as onBreakpointResolved tells it.
final class BreakpointStateTask implements Runnable {
    private final int id;
    private final String text;
    private final SourceLocation where;
    final SwingCallbackDispatcher owner;

    BreakpointStateTask(SwingCallbackDispatcher owner, int id, String text, SourceLocation where, CallbackDispatcherAccess tag) {
        this.owner = owner;
        this.id = id;
        this.text = text;
        this.where = where;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(owner).setState(id, text, where);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
