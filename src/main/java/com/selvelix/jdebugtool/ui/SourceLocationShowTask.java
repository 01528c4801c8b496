package com.selvelix.jdebugtool.ui;

import java.io.File;

import com.selvelix.jdebugtool.jdi.SourceLocation;

final class SourceLocationShowTask implements Runnable {
    final SwingCallbackDispatcher panel;
    private boolean overwrite;
    private SourceLocation source;
    private File file;

    private SourceLocationShowTask(SwingCallbackDispatcher panel, boolean overwrite, SourceLocation source, File file) {
        this.panel = panel;
        this.overwrite = overwrite;
        this.source = source;
        this.file = file;
    }

    public final void run() {
        try {
            SwingCallbackDispatcher.getSourceView(this.panel).show(this.overwrite, true, false, this.source, this.file, 2);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    SourceLocationShowTask(SwingCallbackDispatcher panel, boolean overwrite, SourceLocation source, File file, CallbackDispatcherAccess tag) {
        this(panel, overwrite, source, file);
    }
}
