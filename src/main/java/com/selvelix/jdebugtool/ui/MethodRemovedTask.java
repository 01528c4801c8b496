package com.selvelix.jdebugtool.ui;

final class MethodRemovedTask implements Runnable {
    private int index;
    final SwingCallbackDispatcher owner;


    private MethodRemovedTask(SwingCallbackDispatcher swingCallbackDispatcher, int index) {
        this.owner = swingCallbackDispatcher;
        this.index = index;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMethodsModel(this.owner).update(this.index);
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ MethodRemovedTask(SwingCallbackDispatcher swingCallbackDispatcher, int index, CallbackDispatcherAccess tag) {
        this(swingCallbackDispatcher, index);
    }
}
