/*
 * Captures one record's index, two strings, count, size, label and text at construction. When run,
 * it hands them in that order to addRecord on the dispatcher's main window.
 */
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


    /**
     * Values are stored once here and never changed, so each run repeats the same addRecord call.
     */
    private RecordTaskRunnable(SwingCallbackDispatcher swingCallbackDispatcher, int index, String first, String second, int count, long size, String label, String text) {
        this.owner = swingCallbackDispatcher;
        this.index = index;
        this.first = first;
        this.second = second;
        this.count = count;
        this.size = size;
        this.label = label;
        this.text = text;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMainWindow(this.owner).addRecord(this.index, this.first, this.second, this.count, this.size, this.label, this.text);
        }
        catch (Throwable throwable) {
            // Failures from addRecord are reported rather than thrown out of run().
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ RecordTaskRunnable(SwingCallbackDispatcher swingCallbackDispatcher, int index, String first, String second, int count, long size, String label, String text, CallbackDispatcherAccess tag) {
        // Delegates to the private constructor; the trailing tag argument is not stored.
        this(swingCallbackDispatcher, index, first, second, count, size, label, text);
    }
}
