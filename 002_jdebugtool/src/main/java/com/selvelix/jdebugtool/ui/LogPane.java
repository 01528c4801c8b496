package com.selvelix.jdebugtool.ui;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

final class LogPane extends JTextPane {
  private static final String[] strings;
  private Style textStyle;
  private Style highlightStyle;
  private Style defaultStyle;
  private int maxLines;
  private boolean active;
  private Date timestamp;
  private int lineCharCount;
  private List lineLengths;
  private final StringBuffer buffer;
  private Document document;
  
  LogPane(final StyleContext context) {
    super(new DefaultStyledDocument(context));
    buffer = new StringBuffer();
    maxLines = LayoutMetrics.getMaxLogLines();
    lineLengths = new LinkedList();
    loadStyles();
    document = getDocument();
    setEditable(false);
    final Caret caret = getCaret();
    caret.setBlinkRate(0);
    caret.setVisible(true);
    addCaretListener(new CaretVisibilityListener(this, null));
    appendIntro();
  }
  
  final void append(final String text, final boolean highlight) {
    if (text == null) {
      return;
    }
    SwingUtilities.invokeLater(new AppendLineTask(this, text, highlight ? highlightStyle : textStyle));
    if (highlight) {
      SwingUtilities.invokeLater(new AppendLineTask(this, getPrompt(), textStyle));
    }
  }
  
  final void appendMessage(final String text) {
    buffer.setLength(0);
    buffer.append(strings[4]);
    buffer.append(text);
    final String message = buffer.toString();
    SwingUtilities.invokeLater(new AppendLineTask(this, message, defaultStyle));
  }
  
  final boolean clear(final boolean clearMessage) {
    try {
      if (!active) {
        return false;
      }
      final Document document = this.document;
      final int totalLength = document.getLength();
      if (totalLength > 0) {
        document.remove(0, totalLength);
      }
      lineLengths.clear();
      appendIntro();
      return true;
    } catch (BadLocationException error) {
      return false;
    }
  }
  
  public final boolean getScrollableTracksViewportWidth() {
    return false;
  }
  
  final void setTimestamp(final Date timestamp) {
    this.timestamp = timestamp;
  }
  
  final void setMaxLines(final int maxLines) {
    final int count = lineLengths.size();
    if (maxLines < count) trimLines(count - maxLines);
    this.maxLines = maxLines;
  }
  
  private final void appendIntro() {
    final String intro = strings[1];
    try {
      document.insertString(document.getLength(), intro, textStyle);
      countLines(intro);
    } catch (BadLocationException intentional) {
    }
  }
  
  private final String getPrompt() {
    return strings[0];
  }
  
  private final void countLines(final String text) {
    final int length = text.length();
    for (int i = 0; i < length; i++) {
      lineCharCount++;
      if (text.charAt(i) == 10) {
        final Integer lineLengthInt = new Integer(lineCharCount);
        lineLengths.add(lineLengthInt);
        lineCharCount = 0;
      }
    }
  }
  
  private final void loadStyles() {
    defaultStyle = getStyle(strings[6]);
    textStyle = getStyle(strings[5]);
    highlightStyle = getStyle(strings[7]);
  }
  
  private final void appendTimestamp() {
    final Date date = timestamp;
    if (date == null) {
      return;
    }
    final DateFormat format = DateFormat.getInstance();
    buffer.setLength(0);
    final String formatted = format.format(date);
    timestamp = null;
    final Document document = this.document;
    if (document.getLength() > 0) buffer.append('\n');
    buffer.append(strings[2]);
    buffer.append(formatted);
    buffer.append(strings[3]);
    final String timestamp = buffer.toString();
    try {
      document.insertString(document.getLength(), timestamp, defaultStyle);
      countLines(timestamp);
    } catch (BadLocationException intentional) {
    }
  }
  
  private final void trimLines(int lineCount) {
    final List sizes = lineLengths;
    final int count = sizes.size();
    if (lineCount > count) lineCount = count;
    int charCount = 0;
    for (int i = 0; i < lineCount; i++) {
      final Integer lineLengthInt = (Integer)sizes.remove(0);
      charCount += lineLengthInt.intValue();
    }
    try {
      document.remove(0, charCount);
    } catch (BadLocationException intentional) {
    }
  }
  
  static boolean setActive(final LogPane pane, final boolean active) {
    pane.active = active;
    return active;
  }
  
  static void doAppendTimestamp(final LogPane pane) {
    pane.appendTimestamp();
  }
  
  static StringBuffer bufferOf(final LogPane pane) {
    return pane.buffer;
  }
  
  static Document documentOf(final LogPane pane) {
    return pane.document;
  }
  
  static void doCountLines(final LogPane pane, final String text) {
    pane.countLines(text);
  }
  
  static List lineLengthsOf(final LogPane pane) {
    return pane.lineLengths;
  }
  
  static int maxLinesOf(final LogPane pane) {
    return pane.maxLines;
  }
  
  static void doTrimLines(final LogPane pane, final int lineCount) {
    pane.trimLines(lineCount);
  }
  
  // Strings are stored XOR-masked and unmasked once at class load.
  private static String decode(final String encoded) {
    final char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      final int key;
      switch (i % 5) {
        case 0:
          key = 106;
          break;
        case 1:
          key = 106;
          break;
        case 2:
          key = 76;
          break;
        case 3:
          key = 45;
          break;
        default:
          key = 9;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars).intern();
  }
  
  static {
    final String str0 = decode("");
    final String str1 = decode("");
    final String str2 = decode("");
    final String str3 = decode("");
    final String str4 = decode("");
    final String str5 = decode("");
    final String str6 = decode("");
    final String str7 = decode("");
    strings = new String[] { str0, str1, str2, str3, str4, str5, str6, str7 };
  }
  
}
