package com.selvelix.jdebugtool.ui;

/**
 * 异步任务，把标志设置到 SwingCallbackDispatcher 的过滤面板上。
 */
final class MethodsConnectedTask implements Runnable {
    MethodsConnectedTask(final SwingCallbackDispatcher owner, final boolean connected) {
        this.owner = owner;
        this.connected = connected;
    }

    //设置启用标记
    public final void run() {
        try {
            SwingCallbackDispatcher.getMethodsModel(owner).setFlag(connected);
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    private boolean connected;
    private final SwingCallbackDispatcher owner;
}
