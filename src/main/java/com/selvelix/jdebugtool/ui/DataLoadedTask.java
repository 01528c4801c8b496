package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.DebugListener;

// The values of an open node, for the listener that shows it (the fields table when none).
final class DataLoadedTask implements Runnable {
    private final boolean flag;
    private DebugListener listener;
    private final int count;
    private final String[] names;
    private final String[] types;
    private final String[] values;
    final SwingCallbackDispatcher owner;

    DataLoadedTask(SwingCallbackDispatcher owner, boolean flag, DebugListener listener, int count, String[] names,
            String[] types, String[] values, CallbackDispatcherAccess tag) {
        this.owner = owner;
        this.flag = flag;
        this.listener = listener;
        this.count = count;
        this.names = names;
        this.types = types;
        this.values = values;
    }

    public final void run() {
        try {
            if (listener == null) {
                listener = SwingCallbackDispatcher.getThisFieldsModel(owner);
            }
            listener.onItemsUpdated(flag, count, names, types, values);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
