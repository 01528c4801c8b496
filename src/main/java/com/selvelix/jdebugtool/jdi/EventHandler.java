package com.selvelix.jdebugtool.jdi;

// The debugger's own trace log, switched by Main's options.
public final class EventHandler {
    private final boolean debug;
    private final boolean trace;
    private final boolean info;
    private final boolean warn;

    public EventHandler(boolean debug, boolean trace, boolean info, boolean warn) {
        this.debug = debug;
        this.trace = trace;
        this.info = info;
        this.warn = warn;
    }

    // the event loop's steps: shown with -debug or -trace
    final void log(String text) {
        if (debug || trace) {
            System.err.println("[trace] " + text);
        }
    }

    // what the engine does for the user: shown with -info, and with -debug
    final void info(String text) {
        if (debug || info) {
            System.err.println("[info] " + text);
        }
    }

    // what went wrong in the engine: shown with -warn, -info or -debug
    final void warn(String text) {
        if (debug || info || warn) {
            System.err.println("[warn] " + text);
        }
    }
}
