package com.selvelix.jdebugtool.ui;

final class ToggleTask implements Runnable {

    private ToggleTask(SwingCallbackDispatcher dispatcher, boolean flag) {
        this.dispatcher = dispatcher;
        showLeft = flag;
    }

    public final void run() {
        try {
            if (showLeft)
                SwingCallbackDispatcher.getLeftPanel(dispatcher).clearRows();
            else
                SwingCallbackDispatcher.getRightPanel(dispatcher).clearRows();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ToggleTask(SwingCallbackDispatcher dispatcher, boolean flag, SwingCallbackDispatcherAccess access) {
        this(dispatcher, flag);
    }

    private boolean showLeft;
    final SwingCallbackDispatcher dispatcher;
}
