package com.selvelix.jdebugtool.ui;

final class IntTaskRunnable implements Runnable {
    private int index;
    final SwingCallbackDispatcher owner;


    private IntTaskRunnable(SwingCallbackDispatcher swingCallbackDispatcher, int n) {
        this.owner = swingCallbackDispatcher;
        this.index = n;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMethodsModel(this.owner).update(this.index);
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ IntTaskRunnable(SwingCallbackDispatcher swingCallbackDispatcher, int n, ControllerBuilder controllerBuilder) {
        this(swingCallbackDispatcher, n);
    }
}
