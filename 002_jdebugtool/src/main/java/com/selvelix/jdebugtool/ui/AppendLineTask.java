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
            LogPane.flushTimestamp(this.owner);
            int col = 0;
            int tabSize = -1;
            LogPane.getBuffer(this.owner).setLength(0);
            int length = this.text.length();

            int count;
            // Expand tabs to spaces up to the next tab stop
            for (int i = 0; i < length; ++i) {
                char ch = this.text.charAt(i);
                if (ch == '\t') {
                    if (tabSize < 0) {
                        tabSize = LayoutMetrics.tabSize();
                    }

                    count = tabSize - col % tabSize;

                    for (int j = 0; j < count; ++j) {
                        LogPane.getBuffer(this.owner).append(' ');
                        ++col;
                    }
                } else {
                    LogPane.getBuffer(this.owner).append(ch);
                    ++col;
                }
            }

            LogPane.getBuffer(this.owner).append('\n');
            String line = LogPane.getBuffer(this.owner).toString();
            LogPane.getDocument2(this.owner).insertString(LogPane.getDocument2(this.owner).getLength(), line, this.style);
            LogPane.countLinesIn(this.owner, line);
            count = LogPane.getLineLengths(this.owner).size();
            if (count > LogPane.getMaxLines(this.owner)) {
                int excess = count - LogPane.getMaxLines(this.owner);
                LogPane.trimLinesTo(this.owner, excess);
            }

        } catch (BadLocationException e) {
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }
}
