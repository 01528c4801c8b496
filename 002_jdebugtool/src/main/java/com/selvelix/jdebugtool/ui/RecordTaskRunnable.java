package com.selvelix.jdebugtool.ui;

final class RecordTaskRunnable implements Runnable {
    private String second;
    private int index;
    private long size;
    private String first;
    private String text;
    private int count;
    private String label;
    final SwingCallbackDispatcher owner;


    private RecordTaskRunnable(SwingCallbackDispatcher swingCallbackDispatcher, int n, String string, String string2, int n2, long l, String string3, String string4) {
        this.owner = swingCallbackDispatcher;
        this.index = n;
        this.first = string;
        this.second = string2;
        this.count = n2;
        this.size = l;
        this.label = string3;
        this.text = string4;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMainWindow(this.owner).addRecord(this.index, this.first, this.second, this.count, this.size, this.label, this.text);
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ RecordTaskRunnable(SwingCallbackDispatcher swingCallbackDispatcher, int n, String string, String string2, int n2, long l, String string3, String string4, CallbackDispatcherAccess controllerBuilder) {
        this(swingCallbackDispatcher, n, string, string2, n2, l, string3, string4);
    }
}
