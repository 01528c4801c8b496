package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.QueryRequest;

// The locations of the location list, all at once.
final class EntriesLoadedTask implements Runnable {
    private final boolean flag;
    private final int count;
    private final String[] names;
    private final String[] types;
    private final String[] values;
    private final QueryRequest[] requests;
    final SwingCallbackDispatcher owner;

    EntriesLoadedTask(SwingCallbackDispatcher owner, boolean flag, int count, String[] names, String[] types, String[] values,
            QueryRequest[] requests, ControllerBuilder tag) {
        this.owner = owner;
        this.flag = flag;
        this.count = count;
        this.names = names;
        this.types = types;
        this.values = values;
        this.requests = requests;
    }

    public final void run() {
        try {
            ContentPanel panel = SwingCallbackDispatcher.getContentPanel(owner);
            panel.update();
            for (int i = 0; i < count; i++) {
                panel.add(i, names[i], requests[i]);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
