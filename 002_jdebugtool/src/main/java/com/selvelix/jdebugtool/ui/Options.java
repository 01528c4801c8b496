package com.selvelix.jdebugtool.ui;

// The source document model of the source view: the text of one source file, the class it is the source of
// (primary) and the file's name (secondary), which the outline puts in the source locations of its methods.
public final class Options {
    private final String primaryStyle;
    private final String secondaryStyle;
    private final String text;

    public Options(String className, String fileName, String text) {
        this.primaryStyle = className;
        this.secondaryStyle = fileName;
        this.text = text;
    }

    public final String getPrimaryStyle() {
        return primaryStyle;
    }

    public final String getSecondaryStyle() {
        return secondaryStyle;
    }

    public final String getText() {
        return text;
    }
}
