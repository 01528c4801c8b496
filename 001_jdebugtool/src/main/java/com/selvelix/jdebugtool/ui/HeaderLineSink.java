package com.selvelix.jdebugtool.ui;

import java.util.StringTokenizer;

final class HeaderLineSink implements LineSink {
    private String header;
    private String value;
    private boolean headerWritten;

    HeaderLineSink(String header, String value) {
        this.header = header;
        this.value = value;
    }

    public final void reset() {
        TextBuffer.get().setLength(0);
    }

    public final boolean accept(String line) {
        if (!headerWritten) {
            StringTokenizer tokenizer = new StringTokenizer(line, "|");
            if (tokenizer.hasMoreTokens() && tokenizer.nextToken().equals(header)) {
                headerWritten = true;
                TextBuffer.get().append(header);
                TextBuffer.get().append('|');
                TextBuffer.get().append(value);
                TextBuffer.get().append('\n');
                return false;
            }
        }

        TextBuffer.get().append(line);
        TextBuffer.get().append('\n');
        return false;
    }

    public final void finish() {
        if (!headerWritten) {
            TextBuffer.get().insert(0, header + "|" + value + "\n");
        }
    }
}
