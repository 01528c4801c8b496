package com.selvelix.jdebugtool.ui;

// The source document model of the source view: the text of one source file, the class it is the source of
// (primary) and the file's name (secondary), which the outline puts in the source locations of its methods.
public final class SourceDocument {
    private final String className;
    private final String fileName;
    private final String text;
    // the offset where each line starts (line 1 at index 0)
    private final int[] lineStarts;
    // the gutter of the view that shows this text: its current-line marker
    private LineNumberPane lineMarkers;

    public SourceDocument(String className, String fileName, String text) {
        this.className = className;
        this.fileName = fileName;
        this.text = text;
        int count = 1;
        for (int i = text.indexOf('\n'); i >= 0; i = text.indexOf('\n', i + 1)) {
            count++;
        }
        lineStarts = new int[count];
        for (int line = 1, i = text.indexOf('\n'); i >= 0; i = text.indexOf('\n', i + 1)) {
            lineStarts[line++] = i + 1;
        }
    }

    public final String getClassName() {
        return className;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getText() {
        return text;
    }

    final int getLineCount() {
        return lineStarts.length;
    }

    final int getTextLength() {
        return text.length();
    }

    // the offset of a line's start, 0 for a line that is not there
    final int getLineStartOffset(int line) {
        return line < 1 || line > lineStarts.length ? 0 : lineStarts[line - 1];
    }

    final int getLineOfOffset(int offset) {
        int line = 1;
        while (line < lineStarts.length && lineStarts[line] <= offset) {
            line++;
        }
        return line;
    }

    // the source view shows no tooltip of its own
    final String getToolTipAt(int offset) {
        return null;
    }

    final LineNumberPane getLineMarkers() {
        return lineMarkers;
    }

    final void setLineMarkers(LineNumberPane gutter) {
        lineMarkers = gutter;
    }
}
