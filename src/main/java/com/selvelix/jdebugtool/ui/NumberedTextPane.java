/*
 * Read-only styled pane showing a fixed-width, line-numbered listing. setLineCount builds every
 * number prefix in one insert, then setLineText, markLine and unmarkLine edit single lines in
 * place at offsets from offsetForLine. Every line takes numberWidth + 3 characters with its
 * newline, so lines and offsets convert by plain arithmetic. setLineCount must run first, since
 * per-line edits ignore numbers outside 1..lineCount.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Insets;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultCaret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

public class NumberedTextPane extends JTextPane {

   private int lineCount;

   /**
    * Digit count of lineCount; every number prefix is right-aligned to this width.
    */
   private int numberWidth;

   private final StringBuilder lineBuffer;

   private final StringBuilder numberBuffer;

   private EditorHost host;

   private DefaultStyledDocument document;

   private Style textStyle;

   private Style keyStyle;

   private Style emptyStyle;

   private Style numberStyle;

   private Style spacerStyle;

   private final static Insets EMPTY_MARGIN;

   private final static String emptyText;

   private static String[] strings;
   static {
      strings = new String[5];

      strings[0] = decode("");
      strings[1] = decode("");
      strings[2] = decode("");
      strings[3] = decode("");
      strings[4] = decode("");
   }

   // Reverses the XOR obfuscation applied to the string constants.
   private static String decode(final String encoded) {
      final char[] chars = encoded.toCharArray();

      for (int i = 0; i < chars.length; ++i) {
         final int key;

         switch (i % 5) {
            case 0:
               key = 19;
               break;
            case 1:
               key = 96;
               break;
            case 2:
               key = 2;
               break;
            case 3:
               key = 72;
               break;
            default:
               key = 22;
               break;
         }

         chars[i] = (char) (chars[i] ^ key);
      }

      return new String(chars).intern();
   }

   public NumberedTextPane(final StyleContext context, final EditorHost host) {
      super(new DefaultStyledDocument(context));

      this.lineCount = 0;
      this.numberWidth = 0;

      this.lineBuffer = new StringBuilder();
      this.numberBuffer = new StringBuilder();

      this.host = host;

      // NEVER_UPDATE keeps the caret and the view still while the code rewrites the document.
      this.setEditable(false);
      this.setMargin(EMPTY_MARGIN);

      // Update policies exist only on DefaultCaret, so a caret of any other type is first
      // replaced.
      final Caret caret = super.getCaret();
      DefaultCaret defaultCaret;

      if (caret instanceof DefaultCaret) {
         defaultCaret = (DefaultCaret) caret;
      } else {
         defaultCaret = new DefaultCaret();
         super.setCaret(defaultCaret);
      }
      defaultCaret.setUpdatePolicy(DefaultCaret.NEVER_UPDATE);

      this.loadStyles();

      this.document = (DefaultStyledDocument) this.getDocument();

   }

   final void clear() {
      try {
         this.document.remove(0, this.document.getLength());
      } catch (final BadLocationException e) {
      }

      this.lineCount = 0;
      this.numberWidth = 0;

      this.lineBuffer.setLength(0);
      this.numberBuffer.setLength(0);
   }

   final void setLineCount(final int lineCount) {
      this.lineCount = lineCount;

      final int length = this.document.getLength();

      if (length != 0) {
         try {
            this.document.remove(0, length);
         } catch (final BadLocationException e) {
         }
      }

      this.lineBuffer.setLength(0);
      this.numberBuffer.setLength(0);

      // Width is the digit count of the largest number: lineCount 120 gives 3, lineCount 0 gives 1
      // and an empty document.
      this.numberBuffer.append(lineCount);
      this.numberWidth = this.numberBuffer.length();

      for (int lineNumber = 1; lineNumber <= lineCount; ++lineNumber) {
         if (lineNumber > 1) {
            this.lineBuffer.append('\n');
         }

         this.appendLineNumber(lineNumber);
      }

      try {
         // The whole listing goes in with one insert in numberStyle.
         this.document.insertString(0, this.lineBuffer.toString(), this.numberStyle);
      } catch (final BadLocationException e) {
      }
   }

   final void setLineText(final String lineText, final int lineNumber) {
      if ((lineNumber < 1) || (lineNumber > this.lineCount)) {
         return;
      }

      // Removing and inserting the same count overwrites characters in place, so later lines keep
      // the offsets offsetForLine computes.
      final int offset = this.offsetForLine(lineNumber);

      try {
         this.document.remove(offset, lineText.length());
         this.document.insertString(offset, lineText, this.textStyle);

         // A single space restyles the line's first numberWidth + 1 characters, its padded number,
         // in numberStyle.
         if (lineText.equals(" ")) {
            this.document.setCharacterAttributes(offset, this.numberWidth + 1, this.numberStyle, true);
         } else if (!lineText.equals("") && !lineText.equals("")) {
            if (lineText.equals("") || lineText.equals("")) {
               this.document.setCharacterAttributes(offset, this.numberWidth + 1, this.keyStyle, true);
            }
         } else {
            this.document.setCharacterAttributes(offset, this.numberWidth + 1, this.emptyStyle, true);
         }
      } catch (final BadLocationException e) {
      }
   }

   final void markLine(final int lineNumber) {
      if ((lineNumber < 1) || (lineNumber > this.lineCount)) {
         return;
      }

      final int offset = this.offsetForLine(lineNumber);

      try {
         this.document.remove(offset + this.numberWidth + 1, 1);
         this.document.insertString(offset + this.numberWidth + 1, " ", this.numberStyle);
      } catch (final BadLocationException e) {
      }
   }

   final void unmarkLine(final int lineNumber) {
      if ((lineNumber < 1) || (lineNumber > this.lineCount)) {
         return;
      }

      final int offset = this.offsetForLine(lineNumber);

      try {
         // The same separator column as markLine, refilled in spacerStyle.
         this.document.remove(offset + this.numberWidth + 1, 1);
         this.document.insertString(offset + this.numberWidth + 1, "", this.spacerStyle);
      } catch (final BadLocationException e) {
      }
   }

   private final void loadStyles() {
      // Each name is looked up in the StyleContext given to the constructor; an unknown name
      // yields null.
      this.textStyle = this.getStyle(strings[4]);
      this.keyStyle = this.getStyle(strings[2]);
      this.emptyStyle = this.getStyle(strings[0]);
      this.numberStyle = this.getStyle(strings[1]);
      this.spacerStyle = this.getStyle(strings[3]);

      return;
   }

   private final int lineForOffset(final int offset) {
      if (offset < 0) {
         return 0;
      }

      // Inverse of offsetForLine: with numberWidth 3, offsets 36 to 41 all give 36 / 6 + 1 = 7; a
      // negative offset gives 0, which no line uses.
      return offset / (this.numberWidth + 3) + 1;
   }

   private final int offsetForLine(final int lineNumber) {
      return (lineNumber - 1) * (this.numberWidth + 3);
   }

   private final void appendLineNumber(final int lineNumber) {
      this.numberBuffer.setLength(0);
      this.numberBuffer.append(lineNumber);

      final int length = this.numberBuffer.length();
      // Padding makes each prefix numberWidth + 1 wide: number 7 at width 3 gets three spaces,
      // giving "   7 " with the trailing space.
      final int pad = this.numberWidth - length + 1;

      for (int i = 0; i < pad; ++i) {
         this.lineBuffer.append(' ');
      }

      for (int i = 0; i < length; ++i) {
         this.lineBuffer.append(this.numberBuffer.charAt(i));
      }

      this.lineBuffer.append(' ');
   }

   /**
    * These static accessors hand the private layout arithmetic and fields to other package
    * classes.
    */
   static int lineOf(final NumberedTextPane pane, final int offset) {
      return pane.lineForOffset(offset);
   }

   static int getLineCount(final NumberedTextPane pane) {
      return pane.lineCount;
   }

   static int offsetOf(final NumberedTextPane pane, final int lineNumber) {
      return pane.offsetForLine(lineNumber);
   }

   static int getNumberWidth(final NumberedTextPane pane) {
      return pane.numberWidth;
   }

   static EditorHost getHost(final NumberedTextPane pane) {
      return pane.host;
   }

   static {
      emptyText = "";

      // Static initialisation finishes before any constructor runs, so EMPTY_MARGIN is set when
      // the constructor reads it.
      EMPTY_MARGIN = new Insets(0, 0, 0, 0);
   }
}
