package com.selvelix.jdebugtool.ui;

// A method that the traced thread entered or left.
final class MethodTraceTask implements Runnable {
    private final String className;
    private final String method;
    private final long threadId;
    private final boolean entered;
    final SwingCallbackDispatcher owner;

    MethodTraceTask(SwingCallbackDispatcher owner, String className, String method, long threadId, boolean entered,
            CallbackDispatcherAccess tag) {
        this.owner = owner;
        this.className = className;
        this.method = method;
        this.threadId = threadId;
        this.entered = entered;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getMethodTrace(owner).add(className, method, threadId, entered);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
