package com.selvelix.jdebugtool.ui;

// The text of the settings file as a LogController rewrites it, line by line.
final class LogBuffer {
    private static final StringBuffer buffer = new StringBuffer();

    private LogBuffer() {
    }

    static StringBuffer getBuffer() {
        return buffer;
    }
}
