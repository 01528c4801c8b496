package com.selvelix.jdebugtool.ui;

final class StringBooleanDispatch implements Runnable {
    private String text;
    private boolean flag;
    final SwingCallbackDispatcher owner;

    private StringBooleanDispatch(SwingCallbackDispatcher owner, String text, boolean flag) {
        this.owner = owner;
        this.text = text;
        this.flag = flag;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getDataModel(this.owner).update(this.text, this.flag);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    StringBooleanDispatch(SwingCallbackDispatcher owner, String text, boolean flag, ControllerBuilder marker) {
        this(owner, text, flag);
    }
}
