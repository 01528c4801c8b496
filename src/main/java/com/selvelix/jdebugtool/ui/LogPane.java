package com.selvelix.jdebugtool.ui;

import java.text.DateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Document;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;

final class LogPane extends JTextPane {
	private boolean enabled;
	private Style textStyle;
	private Style infoStyle;
	private Style errorStyle;
	private int currentLineLength;
	private Document document;
	private final StringBuffer buffer= new StringBuffer();
	private Date pendingDate;
	private List lineLengths;
	private int maxLines;	
	private static String[] strings;

	// String literals are stored XOR-encoded and decoded once on class load.
	static {
		String[] decoded= new String[8];
		decoded[0]= decode("\u0057\u001f\u0031\u000b"); // "info"
		decoded[1]= decode("\u005b\u0003\u0025\u000b\u0006"); // "error"
		decoded[2]= decode("\u004a\u0014\u002f\u0010"); // "text"
		decoded[3]= decode("");
		decoded[4]= decode("");
		decoded[5]= decode("");
		decoded[6]= decode("");
		decoded[7]= decode("");
		strings= decoded;
	}

	private static String decode(String encoded) {
		char[] chars= encoded.toCharArray();
		for(int i= 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0:
					key= 62;
					break;
				case 1:
					key= 113;
					break;
				case 2:
					key= 87;
					break;
				case 3:
					key= 100;
					break;
				default:
					key= 116;
					break;
			}
			chars[i]= (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	LogPane(StyleContext style) {
		super(new DefaultStyledDocument(style));
		maxLines= LayoutMetrics.getMaxLogLines();
		lineLengths= new LinkedList();
		
		initStyles();
		
		document= getDocument();
		setEditable(false);
		Caret caret= getCaret();
		caret.setBlinkRate(0);
		caret.setVisible(true);
		
		addCaretListener(new CaretTracker());

		showWelcome(); 
	}	
	
	final void appendText(String text, boolean error) {
		if(text == null) {
			return;
		}
		if(error) {
			SwingUtilities.invokeLater(new AppendLineTask(this, text, errorStyle));
			SwingUtilities.invokeLater(new AppendTask(getPlaceholderText(), textStyle));
		}
		else {
			SwingUtilities.invokeLater(new AppendLineTask(this, text, textStyle));
		}
	}
	
	final void appendInfo(String text) {
		// its own buffer: the append tasks fill the shared one on the event thread
		StringBuffer buffer= new StringBuffer();
		buffer.append(strings[5]);
		buffer.append(text);
		
		SwingUtilities.invokeLater(new AppendTask(buffer.toString(), infoStyle));
	}
	
	/**
     * Purpose of override is to avoid wrapping.
     *
     * @see javax.swing.JComponent#getScrollableTracksViewportWidth()
     */
    @Override
    public final boolean getScrollableTracksViewportWidth() {
        return false;
    }
	
	final boolean clearIfEnabled(boolean confirm) {
		if(enabled == false) {
			return false;
		}
		try {
			int length= document.getLength();
			if(length > 0) {
				document.remove(0, length);
			}
			lineLengths.clear();
			currentLineLength= 0;
			showWelcome();
			return true;
		}
		catch(BadLocationException e) {
			return false;
		}
	}
	
	final void setTimestamp(Date date) {
		this.pendingDate= date;
	}
	
	final void setMaxLines(int max) {
		int current= lineLengths.size();
		if(max < current) {
			trimLines(current - max);
		}
		maxLines= max;
	}
	
	private final void showWelcome() {
		String text= strings[4];
		try {
			document.insertString(document.getLength(), text, textStyle);
			trackLines(text);
		}
		catch(BadLocationException e) {
			
		}
	}
	
	private final String getPlaceholderText() {
		return strings[3];
	}
	
	private final void trackLines(String text) {
		int length= text.length();
		for(int i= 0; i < length; i++) {
			currentLineLength++;
			if(text.charAt(i) == '\n') {
				lineLengths.add(new Integer(currentLineLength));
				currentLineLength= 0;
			}
		}
	}
	
	private final void initStyles() {
		infoStyle= getStyle(strings[0]);
		textStyle= getStyle(strings[2]);
		errorStyle= getStyle(strings[1]);
	}
	
	private final void appendTimestamp() {
		if(pendingDate == null) {
			return;
		}
		DateFormat format= DateFormat.getInstance();
		
		buffer.setLength(0);
		String text= format.format(pendingDate);
		pendingDate= null;
		if(document.getLength() > 0) {
			buffer.append('\n');
		}
		buffer.append(strings[6]);
		buffer.append(text);
		buffer.append(strings[7]);
		String append= buffer.toString();
		try {
			document.insertString(document.getLength(), append, infoStyle);
			trackLines(append);
		}
		catch(BadLocationException e) {
			
		}
	}

	private final void trimLines(int count) {
		int size= lineLengths.size();
		if(count > size) {
			count= size;
		}
		
		int lengthToRemove= 0;
		for(int i= 0; i < count; i++) {
			Integer lineLen= (Integer)lineLengths.remove(0);
			lengthToRemove+= lineLen.intValue();	
		}
		
		try {
			document.remove(0, lengthToRemove);
		}
		catch(BadLocationException e) {
			
		}
	}

	static boolean setActive(final LogPane pane, final boolean active) {
		pane.enabled= active;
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
		pane.trackLines(text);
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

	
	private final class AppendTask implements Runnable {
		private String text;
		private Style style;
		
		public AppendTask(String text, Style style) {
			this.text= text;
			this.style= style;
		}
		
		public final void run() {
			if(text != null && text.length() > 0) {
				try {
					appendTimestamp();
					buffer.setLength(0);
					buffer.append(text);
					String actual= buffer.toString();
					buffer.setLength(0);
					document.insertString(document.getLength(), actual, style);
					trackLines(actual);
					int excess= lineLengths.size() - maxLines;
					if(excess > 0) {
						trimLines(excess);
					}
				}
				catch(BadLocationException e) {
					
				}
				
			}
		}
	}
	
	
	private final class CaretTracker implements CaretListener {
		
		public final void caretUpdate(CaretEvent e) {
			getCaret().setVisible(true);
		}
	}
}
