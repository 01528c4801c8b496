package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.QueryRequest;

// A breakpoint resolved or refused: its state in the breakpoint list.
final class EntryUpdateTask implements Runnable {
    private final int id;
    private final String state;
    private final QueryRequest where;
    final SwingCallbackDispatcher owner;

    EntryUpdateTask(SwingCallbackDispatcher owner, int id, String state, QueryRequest where, ControllerBuilder tag) {
        this.owner = owner;
        this.id = id;
        this.state = state;
        this.where = where;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(owner).setState(id, state, where);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
