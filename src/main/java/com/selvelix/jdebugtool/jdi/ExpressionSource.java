package com.selvelix.jdebugtool.jdi;

import java.io.IOException;
import java.io.Reader;

// The characters of a source, read ahead as needed, with the line of the next one.
final class ExpressionSource {
    private final Reader reader;
    private final StringBuffer ahead = new StringBuffer();
    private boolean end;
    private int line = 1;

    ExpressionSource(Reader reader) {
        this.reader = reader;
    }

    // The character n places ahead, or -1 past the end.
    final int peek(int n) throws IOException {
        while (ahead.length() <= n && !end) {
            int c = reader.read();
            if (c < 0) {
                end = true;
            } else {
                ahead.append((char) c);
            }
        }
        return n < ahead.length() ? ahead.charAt(n) : -1;
    }

    final int read() throws IOException {
        int c = peek(0);
        if (c >= 0) {
            ahead.deleteCharAt(0);
            if (c == '\n') {
                line++;
            }
        }
        return c;
    }

    final int getLine() {
        return line;
    }

    final void close() {
        try {
            reader.close();
        } catch (IOException e) {
            // nothing more to read
        }
    }
}
