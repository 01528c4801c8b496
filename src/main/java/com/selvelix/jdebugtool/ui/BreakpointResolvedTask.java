package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.SourceLocation;

// A breakpoint resolved or refused: its state in the breakpoint list.
final class BreakpointResolvedTask implements Runnable {
    private final int id;
    private final String state;
    private final SourceLocation where;
    final SwingCallbackDispatcher owner;

    BreakpointResolvedTask(SwingCallbackDispatcher owner, int id, String state, SourceLocation where, CallbackDispatcherAccess tag) {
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
