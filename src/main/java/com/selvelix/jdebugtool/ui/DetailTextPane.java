/*
 * Builds a read-only styled text pane that lists property names with their values, taking the
 * styles from the StyleContext passed in. The constructor walks two parallel lists and appends two
 * lines per index: the name in one style, then a prefix from strings followed by the value in
 * another style. Each insertion goes at the current document length, so the pairs appear in list
 * order. The pane keeps its preferred width, so long lines scroll sideways rather than wrap.
 */
package com.selvelix.jdebugtool.ui;

import java.util.List;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.Style;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;
import com.selvelix.jdebugtool.jdi.TextUtils;

/**
 * A JTextPane that displays a collection of property names and values.
 */
final class DetailTextPane extends JTextPane {

	/*
	 * Keeps the preferred width instead of following the viewport width, so
	 * long lines scroll horizontally rather than wrapping.
	 */
	public final boolean getScrollableTracksViewportWidth() {
		return false;
	}

	/**
	 * The two lists are read by the same index up to the size of propertyNames, so propertyValues
	 * must hold at least as many entries or get throws; each element is cast to String.
	 */
	DetailTextPane(StyleContext styles, List propertyNames, List propertyValues) {
		// The document is built on the given StyleContext so that the getStyle lookups below can
		// find the named styles defined there.
		super(new DefaultStyledDocument(styles));

		setEditable(false);
		setMargin( TextUtils.getDefaultMargin() );

		StyledDocument doc = (StyledDocument) getDocument();
		// Both styles are looked up by names held in strings, which the static initializer fills
		// when the class loads.
		Style valueStyle = getStyle( strings[1] );
		Style nameStyle = getStyle( strings[2] );
		StringBuffer sb = new StringBuffer();

		try {
			int n = propertyNames.size();
			for (int i = 0; i < n; i++) {
				final String name = (String) propertyNames.get( i );
				final String value = (String) propertyValues.get( i );
				// One StringBuffer is reused for every line and cleared before each one, so no
				// text carries over from the previous pair.
				sb.setLength( 0 );

				sb.append( name );
				sb.append( '\n' );

				// Inserting at doc.getLength() always appends, so the name line lands after
				// everything already inserted.
				doc.insertString( doc.getLength(), sb.toString(), nameStyle );
				
				sb.setLength( 0 );
				// strings[0] is put before every value, which sets value lines apart from name
				// lines.
				sb.append( strings[0] );
				sb.append( value );
				sb.append( '\n' );

				doc.insertString( doc.getLength(), sb.toString(), valueStyle );
			}
		} catch (BadLocationException ble) {}
	}
	
    /**
     * Filled once by the static initializer when the class loads; each entry is interned, and the
     * constructor reads entries 0, 1 and 2.
     */
    private static String[] strings;
    
    static {
        String base;
        StringBuffer sb;
        strings = new String[3];
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 48 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 83 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 95 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 7 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 118 ) ); break;
            }
        }
        strings[0] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 48 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 83 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 95 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 7 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 118 ) ); break;
            }
        }
        strings[1] = sb.toString().intern();
        base = "";
        sb = new StringBuffer( base.length() );
        for (int i = 0, n = base.length(); i < n; i ++) {
            switch (i % 5) {
                case 0: sb.append( ( char )( base.charAt(i) ^ 48 ) ); break;
                case 1: sb.append( ( char )( base.charAt(i) ^ 83 ) ); break;
                case 2: sb.append( ( char )( base.charAt(i) ^ 95 ) ); break;
                case 3: sb.append( ( char )( base.charAt(i) ^ 7 ) ); break;
                default: sb.append( ( char )( base.charAt(i) ^ 118 ) ); break;
            }
        }
        strings[2] = sb.toString().intern();
    }
}
