/*
 * Appends one line of text to the log pane's document. It marks the pane active and has the owner
 * write a timestamp. It then expands tabs into the owner's shared buffer and inserts the result,
 * with its style, at the end of the document. Finally it records the line and asks the owner to
 * trim lines beyond its maximum. A BadLocationException is ignored, and any other Throwable is
 * reported.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.text.BadLocationException;
import javax.swing.text.Style;

final class AppendLineTask implements Runnable {
    private String text;
    private Style style;
    final LogPane owner;

    AppendLineTask(LogPane owner, String text, Style style) {
        this.owner = owner;
        this.text = text;
        this.style = style;
    }

    public final void run() {
        try {
            LogPane.setActive(this.owner, true);
            LogPane.doAppendTimestamp(this.owner);
            int col = 0;
            // -1 means the tab size has not been fetched yet, so LayoutMetrics is queried at most
            // once per line, and only if a tab appears.
            int tabSize = -1;
            // The buffer belongs to the owner and is reused, so it must be emptied before each
            // line.
            LogPane.bufferOf(this.owner).setLength(0);
            int length = this.text.length();

            int count;
            // Expand tabs to spaces up to the next tab stop
            for (int i = 0; i < length; ++i) {
                char ch = this.text.charAt(i);
                if (ch == '\t') {
                    if (tabSize < 0) {
                        tabSize = LayoutMetrics.getTabSize();
                    }

                    // With a tab size of 8 and col 3, this gives 5 spaces and col ends at 8; at
                    // col 8 a tab adds a full 8.
                    count = tabSize - col % tabSize;

                    for (int j = 0; j < count; ++j) {
                        LogPane.bufferOf(this.owner).append(' ');
                        ++col;
                    }
                } else {
                    LogPane.bufferOf(this.owner).append(ch);
                    ++col;
                }
            }

            LogPane.bufferOf(this.owner).append('\n');
            String line = LogPane.bufferOf(this.owner).toString();
            LogPane.documentOf(this.owner).insertString(LogPane.documentOf(this.owner).getLength(), line, this.style);
            LogPane.doCountLines(this.owner, line);
            // count now holds the number of lines the owner tracks.
            count = LogPane.lineLengthsOf(this.owner).size();
            if (count > LogPane.maxLinesOf(this.owner)) {
                // For example, with a maximum of 1000 and 1003 tracked lines, 3 lines are trimmed.
                int excess = count - LogPane.maxLinesOf(this.owner);
                LogPane.doTrimLines(this.owner, excess);
            }

        } catch (BadLocationException e) {
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }
}
