package com.selvelix.jdebugtool.ui;

final class ConsoleAppendTask implements Runnable {
    private String text;
    private boolean error;
    final SwingCallbackDispatcher owner;

    private ConsoleAppendTask(SwingCallbackDispatcher owner, String text, boolean error) {
        this.owner = owner;
        this.text = text;
        this.error = error;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMainWindow(this.owner).update(this.text, this.error);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    ConsoleAppendTask(SwingCallbackDispatcher owner, String text, boolean error, CallbackDispatcherAccess marker) {
        this(owner, text, error);
    }
}
