/*
 * Mutable holder for one log line whose format method writes it as tab-separated text: a mode
 * label, location, thread, a level label, source, message, and finally the line string the caller
 * passes. Mode and level are ints that format maps to fixed labels from the static table. The
 * visible and time fields are stored and returned for callers, but format does not use them.
 */
package com.selvelix.jdebugtool.ui;

/**
 * 一条日志记录：消息、时间、来源、线程、位置以及级别和模式。
 */
final class LogRecord {
    //清除时间，并把级别 1 复位为 0
    final void reset() {
        // -1 is the same time value the instance initializer gives a fresh record.
        this.time = -1L;
        // Level 1 is the only level that formats as TRACE, so resetting it to 0 makes the record
        // fall back to the DEBUG label.
        if (level == 1) {
            level = 0;
        }
    }

    final String getMessage() {
        return message;
    }

    final long getTime() {
        return time;
    }

    final String getSource() {
        return source;
    }

    final String getThread() {
        return thread;
    }

    final String getLocation() {
        return location;
    }

    final int getLevel() {
        return level;
    }

    final int getMode() {
        return mode;
    }

    final boolean isVisible() {
        return visible;
    }

    // 按模式与级别把各字段依次追加到 sb，空字段以空格代替，末尾追加 line。
    final void format(final StringBuffer sb, final String line) {
        sb.append(labels[5]);
        // Mode 2 gives INFO, 3 gives WARN and 4 gives ERROR; every other mode, including 1, gives
        // DEBUG, because mode has no TRACE branch.
        if (mode == 2) {
            sb.append(labels[10]);
        } else if (mode == 3) {
            sb.append(labels[6]);
        } else if (mode == 4) {
            sb.append(labels[2]);
        } else {
            sb.append(labels[3]);
        }

        sb.append(labels[4]);
        // An empty field is written as one space, so an empty location still leaves a value
        // between its two tabs and the column count stays the same.
        sb.append((location.length() <= 0) ? " " : location);
        sb.append(labels[0]);
        sb.append((thread.length() <= 0) ? " " : thread);
        sb.append(labels[7]);

        // Level uses the same mapping as mode, plus level 1 for TRACE; for example, mode 3 with
        // level 4 gives WARN in the first column and ERROR in the level column.
        if (level == 2) {
            sb.append(labels[10]);
        } else if (level == 3) {
            sb.append(labels[6]);
        } else if (level == 4) {
            sb.append(labels[2]);
        } else if (level == 1) {
            sb.append(labels[1]);
        } else {
            sb.append(labels[3]);
        }

        sb.append(labels[9]);
        sb.append((source.length() <= 0) ? " " : source);
        sb.append(labels[8]);
        sb.append((message.length() <= 0) ? " " : message);
        sb.append(line);
    }

    final void setMessage(final String text) {
        this.message = text;
    }

    final void setTime(final long time) {
        this.time = time;
    }

    final void setSource(final String text) {
        this.source = text;
    }

    final void setThread(final String text) {
        this.thread = text;
    }

    final void setLocation(final String text) {
        this.location = text;
    }

    final void setVisible(final boolean visible) {
        this.visible = visible;
    }

    final void setLevel(final int level) {
        this.level = level;
    }

    final void setMode(final int mode) {
        this.mode = mode;
    }

    // 行消息主体；source 为输出来源，thread/location 提供上下文。
    private String message;
    private String source;
    private String thread;
    private String location;

    private int mode;

    private boolean visible;

    private long time;
    private int level;

    private static String[] labels;

    static {
        // Indexes 0, 4, 7, 8 and 9 all hold a tab and serve as the column separators in format;
        // the other indexes hold the level names.
        final String[] words = new String[11];
        words[0] = "\t".intern();
        words[1] = "TRACE".intern();
        words[2] = "ERROR".intern();
        words[3] = "DEBUG".intern();
        words[4] = "\t".intern();
        words[5] = "".intern();
        words[6] = "WARN".intern();
        words[7] = "\t".intern();
        words[8] = "\t".intern();
        words[9] = "\t".intern();
        words[10] = "INFO".intern();
        labels = words;
    }

    {
        // The string fields start empty rather than null, so the length checks in format work on a
        // record that has never had its setters called.
        visible = true;
        time = -1L;
        message = "";
        source = "";
        thread = "";
        location = "";
    }
}
