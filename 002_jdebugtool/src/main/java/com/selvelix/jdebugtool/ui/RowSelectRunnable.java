package com.selvelix.jdebugtool.ui;

final class RowSelectRunnable implements Runnable {
    final ButtonPanel6 owner;
    private CodeTextPane view;
    private int row;

    RowSelectRunnable(ButtonPanel6 owner, CodeTextPane view, int row) {
        this.owner = owner;
        this.view = view;
        this.row = row;
    }

    public final void run() {
        try {
            view.highlightLine(row);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
