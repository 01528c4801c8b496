package com.selvelix.jdebugtool.ui;

// Turns the source view's controls on or off.
final class SourceViewEnableTask implements Runnable {
    private final boolean flag;
    final SwingCallbackDispatcher owner;

    SourceViewEnableTask(SwingCallbackDispatcher owner, boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getSourceView(owner).setEnabled(flag);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
