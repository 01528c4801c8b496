package com.selvelix.jdebugtool.ui;

// Shows an error reported off the Swing thread.
final class ErrorDialogTask implements Runnable {
    private final Throwable error;

    ErrorDialogTask(Throwable error) {
        this.error = error;
    }

    public final void run() {
        ErrorReporter.showReport(error);
    }
}
