package com.selvelix.jdebugtool.ui;

final class SourceLineHighlightRunnable implements Runnable {
    final SourceViewPanel owner;
    private CodeTextPane view;
    private int row;

    SourceLineHighlightRunnable(SourceViewPanel owner, CodeTextPane view, int row) {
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
