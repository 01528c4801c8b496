package com.selvelix.jdebugtool.ui;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;
import com.selvelix.jdebugtool.jdi.TextUtils;

final class StyledTextPane extends JTextPane
{
	private final StringBuffer buffer;
	private static String[] texts;

	static
	{
		String[] decoded = new String[3];
		decoded[0] = decode("\u002c\u003b\u0035\u0045"); // "type"
		decoded[1] = decode("\u0036\u0023\u0028\u0045"); // "name"
		decoded[2] = decode("\u002c\u0027\u003d\u0054"); // "text"
		texts = decoded;
	}

	// XORs each character with a key that repeats every five characters
	private static String decode(String encoded)
	{
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 88;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 69;
					break;
				case 3:
					key = 32;
					break;
				default:
					key = 53;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	StyledTextPane(StyleContext context)
	{
		super(new DefaultStyledDocument(context));
		this.buffer = new StringBuffer();
		this.setEditable(false);
		this.setMargin(TextUtils.getDefaultMargin());
	}

	final void appendSegments(String first, String second, String third, String fourth)
	{
		int offset = 0;
		StyledDocument document = (StyledDocument) this.getDocument();
		Style typeStyle = this.getStyle(texts[0]);
		Style textStyle = this.getStyle(texts[2]);
		Style nameStyle = this.getStyle(texts[1]);

		try
		{
			int length = document.getLength();
			if (length > 0)
			{
				document.remove(offset, length);
			}

			document.insertString(document.getLength(), first, textStyle);
			document.insertString(document.getLength(), second, typeStyle);
			document.insertString(document.getLength(), third, nameStyle);
			document.insertString(document.getLength(), fourth, textStyle);
		}
	    catch (BadLocationException e)
		{
		}

		this.setCaretPosition(offset);
	}

	@Override
	public final boolean getScrollableTracksViewportWidth()
	{
		return false;
	}
}
