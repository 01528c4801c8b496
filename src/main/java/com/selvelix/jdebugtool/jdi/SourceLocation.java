package com.selvelix.jdebugtool.jdi;

// A source location: a class, its source file name (null when not known) and a line.
public final class SourceLocation {
    private final String typeName;
    private final String fileName;
    private final int count;

    public SourceLocation(String typeName, String fileName, int count) {
        this.typeName = typeName;
        this.fileName = fileName;
        this.count = count;
    }

    public final String getTypeName() {
        return typeName;
    }

    public final String getFileName() {
        return fileName;
    }

    // the line
    public final int getCount() {
        return count;
    }

    public final String toString() {
        return typeName + ":" + count;
    }
}
