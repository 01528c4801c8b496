package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.SourceLocation;

// The frames of the current thread for the call stack, all at once.
final class CallStackFramesTask implements Runnable {
    private final boolean selectAll;
    private final int selectedIndex;
    private final String[] names;
    private final String[] types;
    private final String[] values;
    private final SourceLocation[] requests;
    final SwingCallbackDispatcher owner;

    CallStackFramesTask(SwingCallbackDispatcher owner, boolean selectAll, int selectedIndex, String[] names, String[] types, String[] values,
            SourceLocation[] requests, CallbackDispatcherAccess tag) {
        this.owner = owner;
        this.selectAll = selectAll;
        this.selectedIndex = selectedIndex;
        this.names = names;
        this.types = types;
        this.values = values;
        this.requests = requests;
    }

    public final void run() {
        try {
            CallStackPanel.getModel(SwingCallbackDispatcher.getCallStack(owner)).setRows(selectAll, selectedIndex, names, types, values, requests);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
