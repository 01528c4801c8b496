package com.selvelix.jdebugtool.jdi;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

// One output stream of the target, read line by line and handed to the listener.
final class StreamSource {
    private final InputStream in;
    private final boolean error;
    private final ValueListener listener;

    StreamSource(InputStream in, boolean error, ValueListener listener) {
        this.in = in;
        this.error = error;
        this.listener = listener;
    }

    static void pump(StreamSource source) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(source.in));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            source.listener.onTargetOutput(line, source.error);
        }
    }
}
