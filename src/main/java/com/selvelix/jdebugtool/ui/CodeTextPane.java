package com.selvelix.jdebugtool.ui;

import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Element;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

import com.selvelix.jdebugtool.jdi.DebugSession;

final class CodeTextPane extends JTextPane {
    private DebugContext context;
    private DebugSession session;
    private SourceDocument lineIndex;
    private SourceViewPanel sourceView;
    private EditorHost editorHost;

    private DefaultStyledDocument document;
    private Style defaultStyle, commentStyle, stringStyle, keywordStyle, numberStyle, plainStyle;
    private final List savedAttributes = new ArrayList();

    private JavaKeywordSet keywordChecker;
    private String sourceText;
    private int textLength;
    private int lineCount;

    private int scanPosition;
    private boolean inBlockComment;
    private boolean highlightEnabled;
    private final StringBuilder wordBuffer = new StringBuilder();
    private static final Insets EMPTY_MARGIN = new Insets(0, 0, 0, 0);
    private static String[] strings;

    CodeTextPane(DebugContext context, DebugSession session, SourceDocument lineIndex, SourceViewPanel sourceView, EditorHost host, StyleContext styles, JavaKeywordSet checker) {
        super(new DefaultStyledDocument(styles));

        this.context = context;
        this.session = session;
        this.lineIndex = lineIndex;
        this.sourceView = sourceView;
        editorHost = host;
        keywordChecker = checker;

        initStyles();

        document = (DefaultStyledDocument) getDocument();
        setEditable(false);
        getCaret().setVisible(true);
        setToolTipText(" ");
        setMargin(EMPTY_MARGIN);

        addMouseListener(new PopupMouseListener(host.getPopupMenu()));

        addCaretListener(new CaretUpdateListener(this, null));
    }

    @Override
    public JToolTip createToolTip() {
        JToolTip tip = super.createToolTip();
        tip.setFont(FontCache.getDefaultFont());
        return tip;
    }

    final void clearDocument() {
        try {
            document.remove(0, document.getLength());
        } catch (BadLocationException ignored) {
        }
        sourceText = null;
        savedAttributes.clear();
        wordBuffer.setLength(0);
        highlightEnabled = false;
        inBlockComment = false;
        textLength = 0;
        lineCount = 0;
        scanPosition = 0;
        lineIndex.getLineMarkers().clearLines();
    }

    final void jumpToLine(int line) {
        if (line < 1 || line > lineCount) return;

        // restore the attributes saved by highlightLine
        while (savedAttributes.size() > 0) {
            StyledRange range = (StyledRange) savedAttributes.remove(0);
            document.setCharacterAttributes(range.getStart(), range.getEnd(), range.getAttributes(), true);
        }
        lineIndex.getLineMarkers().setMarker(line);
    }

    final void refresh() {
        int docLen = document.getLength();
        if (docLen != 0) {
            try {
                document.remove(0, docLen);
            } catch (BadLocationException ignored) {
            }
        }

        lineCount = lineIndex.getLineCount();
        inBlockComment = false;
        highlightEnabled = lineCount <= LayoutMetrics.getMaxHighlightedLines();

        sourceText = lineIndex.getText();
        textLength = lineIndex.getTextLength();
        scanPosition = 0;

        try {
            document.insertString(0, sourceText, getStyle(strings[0]));
        } catch (BadLocationException ignored) {
        }

        if (!highlightEnabled) return;

        while (scanPosition < textLength) highlightNextLine();
    }

    @Override
    public final boolean getScrollableTracksViewportWidth() {
        return false;
    }

    final boolean scrollToLine(boolean unused, int line, int ratio) {
        if (line < 1 || line > lineCount) return true;
        scrollLater(unused, lineIndex.getLineStartOffset(line), ratio);
        return false;
    }

    final String getSelection() {
        return getSelectedText();
    }

    final void scheduleScroll(boolean unused, int line, int ratio) {
        Timer timer = new Timer(100, new FlaggedActionListener(this, unused, line, ratio));
        timer.setRepeats(false);
        timer.start();
    }

    final boolean searchDocument(String term, boolean forward, boolean matchCase) {
        int selStart = getSelectionStart();
        int selEnd = getSelectionEnd();

        // search from the selection to the end, then wrap around
        if (forward) {
            if (searchForwardFrom(term, matchCase, selEnd, textLength)) return true;
            if (selEnd > 0) return searchForwardFrom(term, matchCase, 0, selStart);
        } else {
            if (searchBackwardFrom(term, matchCase, selStart - 1, 0)) return true;
            if (selStart < textLength - 1) return searchBackwardFrom(term, matchCase, textLength - 1, selEnd);
        }
        return false;
    }

    final SourceDocument getIndex() {
        return lineIndex;
    }

    final int getCaretLine() {
        return lineIndex.getLineOfOffset(getCaretPosition());
    }

    final int getCaretOffset() {
        return getCaretPosition();
    }

    @Override
    public final String getToolTipText(MouseEvent event) {
        try {
            int offset = viewToModel(new Point(event.getX(), event.getY()));
            return lineIndex.getToolTipAt(offset);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
        return null;
    }

    final void highlightLine(int line) {
        if (line < 1 || line > lineCount) return;

        int lineStart = lineIndex.getLineStartOffset(line);
        int lineEnd = lineIndex.getLineStartOffset(line + 1);
        savedAttributes.clear();

        if (lineEnd == 0) {
            Element elem = document.getCharacterElement(lineStart);
            if (elem != null) {
                StyledRange range = new StyledRange(this, elem.getStartOffset(), elem.getEndOffset() - elem.getStartOffset(), elem.getAttributes().copyAttributes());
                savedAttributes.add(range);
            }
        }

        // remember the current attributes so jumpToLine can restore them
        for (int pos = lineStart; pos < lineEnd; ) {
            Element elem = document.getCharacterElement(pos);
            if (elem == null) break;

            StyledRange range = new StyledRange(this, elem.getStartOffset(), elem.getEndOffset() - elem.getStartOffset(), elem.getAttributes().copyAttributes());
            savedAttributes.add(range);
            pos = elem.getEndOffset();
        }

        lineIndex.getLineMarkers().clearMarker(line);
        int length = (lineEnd == 0 ? textLength : lineEnd) - lineStart;
        if (length > 0) {
            document.setCharacterAttributes(lineStart, length, plainStyle, true);
        }
        ensureVisible(lineStart);
        setCaretPosition(lineStart);
    }

    final void revealLine(int line) {
        if (line <= 0 || line > lineCount) return;

        int offset = lineIndex.getLineStartOffset(line);
        scrollCaretTo(offset, 5);
        setCaretPosition(offset);
        SwingUtilities.invokeLater(new CaretVisibleRunnable(this, null));
    }

    final void scrollLater(boolean unused, int offset, int ratio) {
        SwingUtilities.invokeLater(new CaretMoveTask(this, offset, ratio));
    }

    private final void initStyles() {
        defaultStyle = getStyle(strings[0]);
        commentStyle = getStyle(strings[5]);
        stringStyle = getStyle(strings[1]);
        numberStyle = getStyle(strings[3]);
        keywordStyle = getStyle(strings[2]);
        plainStyle = getStyle(strings[4]);
    }

    private final boolean searchBackwardFrom(String term, boolean matchCase, int endPos, int startPos) {
        if (sourceText == null) return false;

        int termLen = term.length();

        for (int start = endPos; start >= startPos; start--) {
            int pos = start;
            boolean matched = true;

            for (int i = termLen - 1; i >= 0; i--) {
                char docChar = sourceText.charAt(pos--);
                char termChar = term.charAt(i);

                if (!matchCase) {
                    docChar = Character.toLowerCase(docChar);
                    termChar = Character.toLowerCase(termChar);
                }

                if (docChar != termChar) {
                    matched = false;
                    break;
                }

                if (pos < 0 && i > 0) {
                    matched = false;
                    break;
                }
            }

            if (matched) {
                Timer timer = new Timer(100, new SelectRangeActionListener(this, start + 1, start - termLen + 1));
                timer.setRepeats(false);
                timer.start();
                return true;
            }
        }
        return false;
    }

    private final boolean searchForwardFrom(String term, boolean matchCase, int startPos, int endPos) {
        if (sourceText == null) return false;

        int termLen = term.length();

        for (int start = startPos; start < endPos; start++) {
            int pos = start;
            boolean matched = true;

            for (int i = 0; i < termLen; i++) {
                char docChar = sourceText.charAt(pos++);
                char termChar = term.charAt(i);

                if (!matchCase) {
                    docChar = Character.toLowerCase(docChar);
                    termChar = Character.toLowerCase(termChar);
                }

                if (docChar != termChar) {
                    matched = false;
                    break;
                }

                if (pos >= textLength && i < termLen - 1) {
                    matched = false;
                    break;
                }
            }

            if (matched) {
                Timer timer = new Timer(100, new SelectRangeActionListener(this, start, start + termLen));
                timer.setRepeats(false);
                timer.start();
                return true;
            }
        }
        return false;
    }

    private final void highlightNextLine() {
        wordBuffer.setLength(0);
        int spanStart = scanPosition;
        int spanLen = 0;

        while (scanPosition < textLength) {
            char current = sourceText.charAt(scanPosition++);
            spanLen++;

            if (inBlockComment) {
                if (current == '*' && scanPosition < textLength && sourceText.charAt(scanPosition) == '/') {
                    spanLen++;
                    scanPosition++;
                    inBlockComment = false;
                    document.setCharacterAttributes(spanStart, spanLen, commentStyle, true);
                    spanStart = scanPosition;
                } else if (current == '\n') {
                    document.setCharacterAttributes(spanStart, spanLen, commentStyle, true);
                    return;
                }
                continue;
            }

            if (highlightLineComment(current)) return;

            if (Character.isJavaIdentifierPart(current)) {
                if (wordBuffer.length() == 0) {
                    spanStart = scanPosition - 1;
                }
                wordBuffer.append(current);
            } else {
                int wordLen = wordBuffer.length();
                if (wordLen > 0 && keywordChecker.isKeyword(wordBuffer)) {
                    document.setCharacterAttributes(spanStart, wordLen, keywordStyle, true);
                }
                wordBuffer.setLength(0);
                spanStart = scanPosition;
            }

            // the following checks use the peeked character after a '/'
            if (current == '/' && scanPosition < textLength) {
                current = sourceText.charAt(scanPosition);
                if (current == '*') {
                    inBlockComment = true;
                    spanStart = scanPosition - 1;
                    spanLen = 2;
                    scanPosition++;
                    continue;
                }
            }

            if (highlightString(current)) {
                spanStart = scanPosition;
                spanLen = 0;
                continue;
            }

            if (highlightChar(current)) {
                spanStart = scanPosition;
                spanLen = 0;
                continue;
            }

            if (current == '\n') return;
        }
    }

    boolean highlightChar(char current) {
        if (current != '\'') return false;

        int spanStart = scanPosition - 1;
        int pos = this.scanPosition;
        int spanLen = 1;

        while (pos < textLength) {
            current = sourceText.charAt(pos++);
            spanLen++;

            if (current == '\n') return false;

            if (current == '\'') {
                boolean valid = true;

                // a quote closes the literal unless it is escaped by a single backslash
                if (sourceText.charAt(pos - 2) != '\\') {
                    valid = true;
                } else if (sourceText.charAt(pos - 3) == '\\') {
                    valid = true;
                } else {
                    valid = false;
                }

                if (valid) {
                    scanPosition = pos;
                    document.setCharacterAttributes(spanStart, spanLen, stringStyle, true);
                    return true;
                }
            }
        }
        return false;
    }

    boolean highlightString(char current) {
        if (current != '"') return false;

        int spanStart = scanPosition - 1;
        int pos = scanPosition;
        int spanLen = 1;

        while (pos < textLength) {
            current = sourceText.charAt(pos++);
            spanLen++;

            if (current == '\n') return false;

            if (current == '"' && (sourceText.charAt(pos - 2) != '\\' || sourceText.charAt(pos - 3) == '\\')) {
                scanPosition = pos;
                document.setCharacterAttributes(spanStart, spanLen, stringStyle, true);
                return true;
            }
        }
        return false;
    }

    private boolean highlightLineComment(char current) {
        if (current != '/' || scanPosition >= textLength) return false;
        if (sourceText.charAt(scanPosition) != '/') return false;

        int spanStart = scanPosition - 1;
        int spanLen = 2;
        scanPosition++;

        while (scanPosition < textLength) {
            current = sourceText.charAt(scanPosition++);
            spanLen++;

            if (current == '\n') break;
        }

        document.setCharacterAttributes(spanStart, spanLen, commentStyle, true);
        return true;
    }

    private void ensureVisible(int offset) {
        try {
            Rectangle visible = getVisibleRect();
            Rectangle caret = modelToView(offset);
            if (visible == null || caret == null) return;

            if (!(visible.y == 0 || caret.y <= visible.y || caret.y + caret.height >= visible.y + visible.height)) return;

            scrollCaretTo(offset, 2);
        } catch (BadLocationException ignored) {
        }
    }

    private void scrollCaretTo(int offset, int divisor) {
        try {
            Rectangle visible = getVisibleRect();
            Rectangle caret = modelToView(offset);
            if (visible == null || caret == null) return;

            int offsetY = (divisor == 0) ? 0 : (visible.height / divisor);
            int targetY = caret.y - offsetY;
            if (targetY < 0) targetY = 0;

            Rectangle target = new Rectangle(caret.x, targetY, caret.width, visible.height);
            scrollRectToVisible(target);
        } catch (BadLocationException e) {
            ErrorReporter.report(e);
        }
    }

    static void ensureVisibleAt(CodeTextPane pane, int offset) {
        pane.ensureVisible(offset);
    }

    static EditorHost getEditorHost(CodeTextPane pane) {
        return pane.editorHost;
    }

    static SourceViewPanel getSourceView(CodeTextPane pane) {
        return pane.sourceView;
    }

    static void scrollCaretToRatio(CodeTextPane pane, int offset, int divisor) {
        pane.scrollCaretTo(offset, divisor);
    }

    // decodes the style names
    static {
        String[] d = new String[6];
        char[] c = "\u0077\u0036\u0051\u002a\u0019\u0061".toCharArray(); // "source"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x04 : i % 5 == 1 ? 0x59 : i % 5 == 2 ? 0x24 : i % 5 == 3 ? 0x58 : 0x7A);
        }
        d[0] = new String(c).intern();

        c = "\u0077\u0036\u0051\u002a\u0019\u0061\u0077\u0057\u002c\u0008\u006d\u0037\u0043".toCharArray(); // "source.string"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x04 : i % 5 == 1 ? 0x59 : i % 5 == 2 ? 0x24 : i % 5 == 3 ? 0x58 : 0x7A);
        }
        d[1] = new String(c).intern();

        c = "\u0077\u0036\u0051\u002a\u0019\u0061\u0077\u004f\u003d\u0003\u0073\u0036\u0056\u003c".toCharArray(); // "source.keyword"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x04 : i % 5 == 1 ? 0x59 : i % 5 == 2 ? 0x24 : i % 5 == 3 ? 0x58 : 0x7A);
        }
        d[2] = new String(c).intern();

        c = "\u0077\u0036\u0051\u002a\u0019\u0061\u0077\u004a\u002d\u0017\u0066\u003c\u0056".toCharArray(); // "source.number"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x04 : i % 5 == 1 ? 0x59 : i % 5 == 2 ? 0x24 : i % 5 == 3 ? 0x58 : 0x7A);
        }
        d[3] = new String(c).intern();

        c = "\u0077\u0036\u0051\u002a\u0019\u0061\u0077\u0047\u002d\u0008\u0076\u003c\u004a\u002c".toCharArray(); // "source.current"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x04 : i % 5 == 1 ? 0x59 : i % 5 == 2 ? 0x24 : i % 5 == 3 ? 0x58 : 0x7A);
        }
        d[4] = new String(c).intern();

        c = "\u0077\u0036\u0051\u002a\u0019\u0061\u0077\u0047\u0037\u0017\u0069\u003c\u004a\u002c".toCharArray(); // "source.comment"
        for (int i = 0; i < c.length; i++) {
            c[i] ^= (i % 5 == 0 ? 0x04 : i % 5 == 1 ? 0x59 : i % 5 == 2 ? 0x24 : i % 5 == 3 ? 0x58 : 0x7A);
        }
        d[5] = new String(c).intern();

        strings = d;
    }
}
