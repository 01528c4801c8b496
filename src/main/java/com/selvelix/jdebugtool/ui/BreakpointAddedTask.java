package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.SourceLocation;

// A breakpoint added: a row in the breakpoint list.
final class BreakpointAddedTask implements Runnable {
    private final int id;
    private final String textId;
    private final String description;
    private final String state;
    private final boolean enabled;
    private final SourceLocation where;
    private final String className;
    private final String method;
    private final String[] arguments;
    private final int line;
    final SwingCallbackDispatcher owner;

    BreakpointAddedTask(SwingCallbackDispatcher owner, int id, String textId, String description, String state, boolean enabled,
            SourceLocation where, String className, String method, String[] arguments, int line, CallbackDispatcherAccess tag) {
        this.owner = owner;
        this.id = id;
        this.textId = textId;
        this.description = description;
        this.state = state;
        this.enabled = enabled;
        this.where = where;
        this.className = className;
        this.method = method;
        this.arguments = arguments;
        this.line = line;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getTablePanel(owner).add(id, textId, description, state, enabled, where, className,
                    method, arguments, line);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
