package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.QueryRequest;

// A breakpoint's state and where it stops, as onBreakpointResolved tells it.
final class EntryAddTask implements Runnable {
    private final int index;
    private final String text;
    private final QueryRequest where;
    final SwingCallbackDispatcher owner;

    EntryAddTask(SwingCallbackDispatcher owner, int index, String text, QueryRequest where, ControllerBuilder tag) {
        this.owner = owner;
        this.index = index;
        this.text = text;
        this.where = where;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(owner).setState(index, text, where);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
