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

import com.selvelix.jdebugtool.jdi.RowFormatter;

final class CodeTextPane
        extends JTextPane {
    private static final Insets noMargin = new Insets(0, 0, 0, 0);
    private boolean fullRender;
    private boolean inBlockComment;
    private int textLength;
    private int lineCount;
    private int scanOffset;
    private String text;
    private final StringBuilder wordBuffer;
    private RowFormatter model;
    private DebugContext owner;
    private DebugTarget navigator;
    private LogPanel mouseHandler;
    private DefaultStyledDocument document;
    private KeywordSet keywords;
    private Context source;
    private Style plainStyle;
    private Style commentStyle;
    private Style stringStyle;
    private Style keywordStyle;
    private Style accentStyle;
    private Style highlightStyle;
    private final List pendingHighlights;
    private static String[] lookupStrings = new String[6];

    static {
        char[] chars = "".toCharArray();
        int j, i1, c;
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x61);
                    break;

                case 1:
                    c = (char) (c ^ 0x0A);
                    break;

                case 2:
                    c = (char) (c ^ 0x67);
                    break;

                case 3:
                    c = (char) (c ^ 0x3D);
                    break;

                default:
                    c = (char) (c ^ 0x37);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[0] = new String(chars).intern();

        chars = "".toCharArray();
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x61);
                    break;

                case 1:
                    c = (char) (c ^ 0x0A);
                    break;

                case 2:
                    c = (char) (c ^ 0x67);
                    break;

                case 3:
                    c = (char) (c ^ 0x3D);
                    break;

                default:
                    c = (char) (c ^ 0x37);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[1] = new String(chars).intern();

        chars = "".toCharArray();
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x61);
                    break;

                case 1:
                    c = (char) (c ^ 0x0A);
                    break;

                case 2:
                    c = (char) (c ^ 0x67);
                    break;

                case 3:
                    c = (char) (c ^ 0x3D);
                    break;

                default:
                    c = (char) (c ^ 0x37);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[2] = new String(chars).intern();

        chars = "".toCharArray();
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x61);
                    break;

                case 1:
                    c = (char) (c ^ 0x0A);
                    break;

                case 2:
                    c = (char) (c ^ 0x67);
                    break;

                case 3:
                    c = (char) (c ^ 0x3D);
                    break;

                default:
                    c = (char) (c ^ 0x37);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[3] = new String(chars).intern();

        chars = "".toCharArray();
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x61);
                    break;

                case 1:
                    c = (char) (c ^ 0x0A);
                    break;

                case 2:
                    c = (char) (c ^ 0x67);
                    break;

                case 3:
                    c = (char) (c ^ 0x3D);
                    break;

                default:
                    c = (char) (c ^ 0x37);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[4] = new String(chars).intern();

        chars = "".toCharArray();
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x61);
                    break;

                case 1:
                    c = (char) (c ^ 0x0A);
                    break;

                case 2:
                    c = (char) (c ^ 0x67);
                    break;

                case 3:
                    c = (char) (c ^ 0x3D);
                    break;

                default:
                    c = (char) (c ^ 0x37);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupStrings[5] = new String(chars).intern();
    }

    CodeTextPane(DebugContext owner, RowFormatter model, Context source, DebugTarget navigator, LogPanel mouseHandler, StyleContext context, KeywordSet keywords) {
        super(new DefaultStyledDocument(context));
        this.wordBuffer = new StringBuilder();
        this.pendingHighlights = new ArrayList();
        this.owner = owner;
        this.model = model;
        this.source = source;
        this.navigator = navigator;
        this.mouseHandler = mouseHandler;
        this.keywords = keywords;
        loadStyles();
        this.document = (DefaultStyledDocument) getDocument();
        setEditable(false);
        getCaret().setVisible(true);
        setToolTipText(" ");
        setMargin(noMargin);
        addMouseListener(new PopupMouseAdapter(mouseHandler.getPopupMenu()));
        addCaretListener(new CaretTracker(this, null));
    }

    final void reset() {
        try {
            this.document.remove(0, this.document.getLength());
        } catch (BadLocationException badLocationException) {
        }
        this.text = null;
        this.pendingHighlights.clear();
        this.wordBuffer.setLength(0);
        this.fullRender = false;
        this.inBlockComment = false;
        this.textLength = 0;
        this.lineCount = 0;
        this.scanOffset = 0;
        this.source.getLineHighlighter().clear();
    }

    public JToolTip createToolTip() {
        JToolTip toolTip = super.createToolTip();
        toolTip.setFont(FontCache.getDefaultFont());
        return toolTip;
    }

    final void unhighlightLine(int line) {
        if (line < 1 || line > this.lineCount) {
            return;
        }
        while (this.pendingHighlights.size() > 0) {
            StyleRun run = (StyleRun) this.pendingHighlights.remove(0);
            this.document.setCharacterAttributes(run.getOffset(), run.getLength(), run.getAttributes(), true);
        }
        this.source.getLineHighlighter().unhighlight(line);
    }

    final void highlightLine(int line) {
        if (line < 1 || line > this.lineCount) {
            return;
        }
        int start = this.source.getLineStartOffset(line);
        int end = this.source.getLineStartOffset(line + 1);
        int length = end - start;
        this.pendingHighlights.clear();
        Element elem;
        if (end == 0) {
            elem = this.document.getCharacterElement(start);
            if (elem != null) {
                StyleRun run = new StyleRun(this, elem.getStartOffset(), elem.getEndOffset() - elem.getStartOffset(), elem.getAttributes().copyAttributes());
                this.pendingHighlights.add(run);
            }
        }
        int offset = start;
        while (offset < end) {
            elem = this.document.getCharacterElement(offset);
            if (elem == null) {
                break;
            }
            StyleRun run = new StyleRun(this, elem.getStartOffset(), elem.getEndOffset() - elem.getStartOffset(), elem.getAttributes().copyAttributes());
            this.pendingHighlights.add(run);
            offset = elem.getEndOffset();
        }
        this.source.getLineHighlighter().highlight(line);
        if (length > 0) {
            this.document.setCharacterAttributes(start, length, this.highlightStyle, true);
        }
        scrollIfNeeded(start);
        setCaretPosition(start);
    }

    final boolean find(String needle, boolean forward, boolean caseSensitive) {
        int selStart = getSelectionStart();
        int selEnd = getSelectionEnd();
        if (forward) {
            if (searchForward(needle, caseSensitive, selEnd, this.textLength)) {
                return true;
            }
            if (selEnd > 0 &&
                    searchForward(needle, caseSensitive, 0, selStart)) {
                return true;
            }

        } else {

            if (searchBackward(needle, caseSensitive, selStart, 0)) {
                return true;
            }
            if (selStart < this.textLength - 1 &&
                    searchBackward(needle, caseSensitive, this.textLength - 1, selEnd)) {
                return true;
            }
        }
        return false;
    }


    public final boolean getScrollableTracksViewportWidth() {
        return false;
    }

    final String selectedText() {
        return getSelectedText();
    }

    final Context getSource() {
        return this.source;
    }


    final int caretLine() {
        int offset = getCaretPosition();
        return this.source.getLineAtOffset(offset);
    }

    final int caretOffset() {
        return getCaretPosition();
    }

    public final String getToolTipText(MouseEvent e) {
        Point point = new Point(e.getX(), e.getY());
        int pos = viewToModel(point);
        return this.source.getToolTipAt(pos);
    }


    final void scheduleHighlight(boolean rehighlight, int line, int column) {
        DelayedHighlight action = new DelayedHighlight(this, rehighlight, line, column);
        Timer timer = new Timer(100, action);
        timer.setRepeats(false);
        timer.start();
    }


    final boolean highlightIfVisible(boolean tokenize, int line, int caret) {
        if (line < 1 || line > this.lineCount) {
            return true;
        }
        int position = this.source.getLineStartOffset(line);
        highlightLater(tokenize, position, caret);
        return false;
    }


    final void highlightLater(boolean rehighlight, int caretPosition, int scrollAdjust) {
        Runnable action = new HighlightRunnable(this, caretPosition, scrollAdjust);
        SwingUtilities.invokeLater(action);
    }

    final void reload() {
        int length = this.document.getLength();
        if (length != 0) {
            try {
                this.document.remove(0, length);
            } catch (BadLocationException badLocationException) {
            }
        }
        this.lineCount = this.source.getLineCount();
        this.inBlockComment = false;
        this.fullRender = (this.lineCount <= Defaults.getFullHighlightLineLimit());
        this.text = this.source.getText();
        this.textLength = this.source.getTextLength();
        this.scanOffset = 0;
        try {
            this.document.insertString(0, this.text, getStyle(lookupStrings[4]));
        } catch (BadLocationException badLocationException) {
        }
        if (!this.fullRender) {
            return;
        }
        while (this.scanOffset < this.textLength) {
            highlightTokens();
        }
    }

    final void selectLine(int line) {
        if (line <= 0 || line > this.lineCount) {
            return;
        }
        int position = this.source.getLineStartOffset(line);
        scrollToPosition(position, 5);
        setCaretPosition(position);
        SwingUtilities.invokeLater(new ScrollCaretTask(this, null));
    }

    private final void loadStyles() {
        this.plainStyle = getStyle(lookupStrings[4]);
        this.commentStyle = getStyle(lookupStrings[5]);
        this.stringStyle = getStyle(lookupStrings[0]);
        this.accentStyle = getStyle(lookupStrings[3]);
        this.keywordStyle = getStyle(lookupStrings[2]);
        this.highlightStyle = getStyle(lookupStrings[1]);
    }

    private final boolean searchBackward(String needle, boolean caseSensitive, int startPos, int endPos) {
        if (this.text == null) {
            return false;
        }
        int len = needle.length();
        int foundPos = startPos;
        while (foundPos >= endPos) {
            int pos = foundPos;
            boolean match = true;
            for (int i = len - 1; i >= 0; i--) {
                char c = this.text.charAt(pos--);
                char d = needle.charAt(i);
                if (!caseSensitive) {
                    c = Character.toLowerCase(c);
                    d = Character.toLowerCase(d);
                }
                if (c != d) {
                    match = false;
                    break;
                }
                if (pos < 0) {
                    match = false;
                    break;
                }
            }
            if (match) {
                Timer timer = new Timer(100, new SelectMatchTask(this, foundPos + 1, foundPos - len + 1));
                timer.setRepeats(false);
                timer.start();
                return true;
            }
            foundPos--;
        }
        return false;
    }

    private final boolean searchForward(String needle, boolean caseSensitive, int startPos, int endPos) {
        if (this.text == null) {
            return false;
        }
        int len = needle.length();
        for (int i = startPos; i < endPos; i++) {
            int pos = i;
            boolean match = true;
            for (int j = 0; j < len; j++) {
                char c = this.text.charAt(pos++);
                char d = needle.charAt(j);
                if (!caseSensitive) {
                    c = Character.toLowerCase(c);
                    d = Character.toLowerCase(d);
                }
                if (c != d) {
                    match = false;
                    break;
                }
                if (pos >= this.textLength) {
                    match = false;
                    break;
                }
            }
            if (match) {
                Timer timer = new Timer(100, new SelectMatchTask(this, i, i + len));
                timer.setRepeats(false);
                timer.start();
                return true;
            }
        }
        return false;
    }

    private final void highlightTokens() {
        this.wordBuffer.setLength(0);
        int len = 0;
        int startPos = this.scanOffset;
        while (this.scanOffset < this.textLength) {
            char c = this.text.charAt(this.scanOffset++);
            len++;
            if (this.inBlockComment) {

                if (c == '*') {
                    if (this.scanOffset < this.textLength && this.text.charAt(this.scanOffset) == '/') {
                        len++;
                        this.scanOffset++;
                        this.inBlockComment = false;
                        this.document.setCharacterAttributes(startPos, len, this.commentStyle, true);
                        startPos = this.scanOffset;
                        continue;
                    }

                    continue;
                }
                if (c == '\n') {

                    this.document.setCharacterAttributes(startPos, len, this.commentStyle, true);
                    return;
                }
                continue;
            }

            if (highlightLineComment(c)) {
                break;
            }

            if (Character.isJavaIdentifierPart(c)) {

                if (this.wordBuffer.length() == 0) {
                    startPos = this.scanOffset - 1;
                }

                this.wordBuffer.append(c);
            } else {

                int wlen = this.wordBuffer.length();
                if (wlen > 0) {

                    if (this.keywords.isKeyword(this.wordBuffer)) {
                        this.document.setCharacterAttributes(startPos, wlen, this.keywordStyle, true);
                    }
                }
                this.wordBuffer.setLength(0);
                startPos = this.scanOffset;
            }
            if (c == '/' && this.scanOffset < this.textLength) {

                c = this.text.charAt(this.scanOffset);
                if (c == '*') {

                    this.inBlockComment = true;
                    startPos = this.scanOffset - 1;
                    this.scanOffset++;
                    len = 2;
                    continue;
                }
            }

            if (highlightString(c)) {
                len = 0;
                startPos = this.scanOffset;
                continue;
            }

            if (highlightCharLiteral(c)) {
                len = 0;
                startPos = this.scanOffset;
                continue;
            }

            if (c == '\n') {

                return;
            }
        }
    }

    private final boolean highlightLineComment(char c) {
        if (c == '/') {
            if (this.scanOffset < this.textLength && this.text.charAt(this.scanOffset) == '/') {
                int length = 2;
                int start = this.scanOffset - 1;
                this.scanOffset++;
                while (this.scanOffset < this.textLength) {
                    char ch = this.text.charAt(this.scanOffset++);
                    length++;
                    if (ch == '\n') {
                        break;
                    }
                }
                this.document.setCharacterAttributes(start, length, this.commentStyle, true);
                return true;
            }
        }
        return false;
    }


    boolean highlightString(char c) {
        if (c != '"') {
            return false;
        }
        int offset = this.scanOffset - 1;
        char ch = '\000';
        int k = this.scanOffset;
        int length = 1;
        while (k < this.textLength) {
            ch = this.text.charAt(k++);
            length++;
            if (ch == '\n') {
                break;
            }
            if (ch == '"') {
                char previous = this.text.charAt(k - 2);
                if (previous != '\\') {
                    this.scanOffset = k;
                    this.document.setCharacterAttributes(offset, length, this.stringStyle, true);
                    int newOffset = this.scanOffset;
                    int i = 0;
                    return true;
                }
            }
        }
        return false;
    }


    boolean highlightCharLiteral(char c) {
        if (c != '\'') {
            return false;
        }
        int offset = this.scanOffset - 1;
        int k = this.scanOffset;
        int length = 1;
        while (k < this.textLength) {
            char ch = this.text.charAt(k++);
            length++;
            if (ch == '\n') {
                break;
            }
            if (ch == '\'') {
                ch = this.text.charAt(k - 2);
                boolean flag = false;
                if (ch != '\\') {
                    flag = true;
                } else {
                    ch = this.text.charAt(k - 3);
                    if (ch == '\\') {
                        flag = true;
                    }
                }
                if (flag) {
                    this.scanOffset = k;
                    this.document.setCharacterAttributes(offset, length, this.stringStyle, true);
                    int newOffset = this.scanOffset;
                    int j = 0;
                    return true;
                }
            }
        }
        return false;
    }

    private void scrollIfNeeded(int pos) {
        try {
            Rectangle visible = getVisibleRect();
            Rectangle rect = modelToView(pos);
            if (visible == null || rect == null) {
                return;
            }
            if (visible.y != 0 &&
                    rect.y > visible.y && rect.y + rect.height < visible.y + visible.height) {
                return;
            }

            scrollToPosition(pos, 2);
        } catch (BadLocationException badLocationException) {
        }
    }

    private void scrollToPosition(int pos, int fraction) {
        try {
            Rectangle visible = getVisibleRect();
            Rectangle rect = modelToView(pos);
            if (visible == null || rect == null) {
                return;
            }
            int offset = (fraction == 0) ? 0 : (visible.height / fraction);
            int startY = rect.y - offset;
            if (startY < 0) {
                startY = 0;
            }
            Rectangle scrollRect = new Rectangle(rect.x, startY, rect.width, visible.height);
            scrollRectToVisible(scrollRect);
        } catch (BadLocationException e) {
            ErrorLog.log(e);
        }
    }
}
