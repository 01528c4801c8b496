/*
 * Copies lines into the shared LogBuffer but makes one header line carry a given value: the first
 * line whose first '|' token equals the header is rewritten, and refresh() prepends the line if
 * none came.
 */
package com.selvelix.jdebugtool.ui;

import java.util.StringTokenizer;

final class HeaderLineSink implements LogController {
    private String header;
    private String value;
    private boolean headerWritten;

    HeaderLineSink(String header, String value) {
        this.header = header;
        this.value = value;
    }

    public final void clear() {
        // headerWritten stays set, so matching lines after a clear pass unchanged.
        LogBuffer.getBuffer().setLength(0);
    }

    public final boolean matches(String line) {
        if (!headerWritten) {
            StringTokenizer tokenizer = new StringTokenizer(line, "|");
            // With header "mode" and value "fast", input "mode|slow" becomes "mode|fast"; later
            // "mode|…" lines are copied as-is.
            if (tokenizer.hasMoreTokens() && tokenizer.nextToken().equals(header)) {
                headerWritten = true;
                LogBuffer.getBuffer().append(header);
                LogBuffer.getBuffer().append('|');
                LogBuffer.getBuffer().append(value);
                LogBuffer.getBuffer().append('\n');
                return false;
            }
        }

        LogBuffer.getBuffer().append(line);
        LogBuffer.getBuffer().append('\n');
        return false;
    }

    public final void refresh() {
        if (!headerWritten) {
            // Offset 0 puts the line above everything appended so far.
            LogBuffer.getBuffer().insert(0, header + "|" + value + "\n");
        }
    }
}
