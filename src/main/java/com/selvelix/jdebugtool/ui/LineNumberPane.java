package com.selvelix.jdebugtool.ui;

import java.awt.Insets;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

public class LineNumberPane extends JTextPane {
  private int lineCount = 0;

  private int digitCount = 0;

  private final StringBuilder text = new StringBuilder();

  private final StringBuilder numberBuffer = new StringBuilder();

  private EditorHost host = null;

  private DefaultStyledDocument doc = null;

  private Style textStyle = null;

  private Style secondaryStyle = null;

  private Style primaryStyle = null;

  private Style plainStyle = null;

  private Style clearStyle = null;

  private static final Insets NO_MARGIN = new Insets(0, 0, 0, 0);

  private static String[] styleKeys = new String[5];

  static {
    String[] encoded = { "\u002a\u0014\u003d\u0024\u0060\u003f\u004f\u002a\u0025\u0077\u003f\u0004\u0027\u0024", // "gutter.current"
        "\u002a\u0014\u003d\u0024\u0060\u003f\u004f\u002b\"\u0060\u002c\n\u0039\u003f\u006c\u0023\u0015", // "gutter.breakpoint"
        "\u002a\u0014\u003d\u0024\u0060\u003f", // "gutter"
        "\u002a\u0014\u003d\u0024\u0060\u003f\u004f\u0024\u0031\u0077\u0026\u0004\u003b", // "gutter.marker"
        "\u002a\u0014\u003d\u0024\u0060\u003f\u004f\u002d\u0039\u0076\u002c\u0003\u0025\u0035\u0061" }; // "gutter.disabled"
    for (int n = 0; n < encoded.length; n++) {
      char[] chars = encoded[n].toCharArray();
      for (int i = 0, len = chars.length; i < len; i++) {
        int mask = 0;
        switch (i % 5) {
        case 0:
          mask = 77;
          break;
        case 1:
          mask = 97;
          break;
        case 2:
          mask = 73;
          break;
        case 3:
          mask = 80;
          break;
        default:
          mask = 5;
        }
        chars[i] = (char) (chars[i] ^ mask);
      }
      styleKeys[n] = new String(chars).intern();
    }
  }

  public LineNumberPane(StyleContext ctx, EditorHost host) {
    super(new DefaultStyledDocument(ctx));
    this.host = host;
    setEditable(false);
    setMargin(NO_MARGIN);
    DefaultCaret defCaret = null;
    Caret caret = getCaret();
    if (caret instanceof DefaultCaret) {
      defCaret = (DefaultCaret) caret;
    } else {
      defCaret = new DefaultCaret();
      setCaret(defCaret);
    }
    defCaret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);
    loadStyles();
    doc = (DefaultStyledDocument) getDocument();
    addMouseListener(new EditorMouseListener(this));
  }

  final void clearLines() {
    try {
      doc.remove(0, doc.getLength());
    } catch (BadLocationException ble) {
    }
    lineCount = 0;
    digitCount = 0;
    text.setLength(0);
    numberBuffer.setLength(0);
  }

  final void setLineCount(int lines) {
    lineCount = lines;
    int count = doc.getLength();
    if (count != 0) {
      try {
        doc.remove(0, count);
      } catch (BadLocationException ble) {
      }
    }
    text.setLength(0);
    numberBuffer.setLength(0);
    numberBuffer.append(lines);
    digitCount = numberBuffer.length();
    for (int lineNo = 1; lineNo <= lines; lineNo++) {
      if (lineNo > 1) {
        text.append('\n');
      }
      appendLineNumber(lineNo);
    }
    try {
      doc.insertString(0, text.toString(), plainStyle);
    } catch (BadLocationException ble) {
    }
  }

  final void setLine(String mark, int line) {
    if (line < 1 || line > lineCount) {
      return;
    }
    int offset = offsetForLine(line);
    try {
      doc.remove(offset, mark.length());
      doc.insertString(offset, mark, textStyle);
      if (mark.equals(" ")) {
        doc.setCharacterAttributes(offset, digitCount + 1, plainStyle, true);
      } else if (mark.equals("*") || mark.equals("+")) {
        doc.setCharacterAttributes(offset, digitCount + 1, primaryStyle, true);
      } else if (mark.equals("-") || mark.equals("o")) {
        doc.setCharacterAttributes(offset, digitCount + 1, secondaryStyle, true);
      }
    } catch (BadLocationException ble) {
    }
  }

  final void setMarker(int line) {
    if (line < 1 || line > lineCount) {
      return;
    }
    int offset = offsetForLine(line);
    try {
      doc.remove(offset + digitCount + 1, 1);
      doc.insertString(offset + digitCount + 1, " ", plainStyle);
    } catch (BadLocationException ble) {
    }
  }

  final void clearMarker(int line) {
    if (line < 1 || line > lineCount) {
      return;
    }
    int offset = offsetForLine(line);
    try {
      doc.remove(offset + digitCount + 1, 1);
      doc.insertString(offset + digitCount + 1, ">", clearStyle);
    } catch (BadLocationException ble) {
    }
  }

  private final void loadStyles() {
    textStyle = getStyle(styleKeys[3]);
    secondaryStyle = getStyle(styleKeys[4]);
    primaryStyle = getStyle(styleKeys[1]);
    plainStyle = getStyle(styleKeys[2]);
    clearStyle = getStyle(styleKeys[0]);
  }

  // Each line holds the padded number plus two trailing characters and a newline.
  private final int lineForOffset(int offset) {
    if (offset < 0) {
      return 0;
    }
    return (offset / (digitCount + 3) + 1);
  }

  private final int offsetForLine(int line) {
    return ((line - 1) * (digitCount + 3));
  }

  private final void appendLineNumber(int lineNo) {
    numberBuffer.setLength(0);
    numberBuffer.append(lineNo);
    int digits = numberBuffer.length();
    int space = digitCount - digits + 1;
    for (int x = 0; x < space; x++) {
      text.append(' ');
    }
    for (int x = 0; x < digits; x++) {
      text.append(numberBuffer.charAt(x));
    }
    text.append(' ');
  }

  static int lineOf(LineNumberPane pane, int offset) {
    return pane.lineForOffset(offset);
  }

  static int getLineCount(LineNumberPane pane) {
    return pane.lineCount;
  }

  static int offsetOf(LineNumberPane pane, int line) {
    return pane.offsetForLine(line);
  }

  static int getCellWidth(LineNumberPane pane) {
    return pane.digitCount;
  }

  static EditorHost getOwner(LineNumberPane pane) {
    return pane.host;
  }
}
