package com.selvelix.jdebugtool.ui;

import java.io.File;

import com.selvelix.jdebugtool.jdi.QueryRequest;

final class FileRunnable implements Runnable {
    final SwingCallbackDispatcher panel;
    private boolean overwrite;
    private QueryRequest source;
    private File file;

    private FileRunnable(SwingCallbackDispatcher panel, boolean overwrite, QueryRequest source, File file) {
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

    FileRunnable(SwingCallbackDispatcher panel, boolean overwrite, QueryRequest source, File file, ControllerBuilder builder) {
        this(panel, overwrite, source, file);
    }
}
