/*
 * Shows a CodeTextPane's caret when run; wrapping the call in a Runnable lets it be passed to code
 * that runs tasks later.
 */
package com.selvelix.jdebugtool.ui;

final class CaretVisibleRunnable implements Runnable {
    final CodeTextPane owner;

    public final void run() {
        owner.getCaret().setVisible(true);
    }

    private CaretVisibleRunnable(CodeTextPane codeTextPane) {
        super();
        this.owner = codeTextPane;
    }

    CaretVisibleRunnable(CodeTextPane codeTextPane,CodeTextPaneAccess access) {
        this(codeTextPane);
    }
}
