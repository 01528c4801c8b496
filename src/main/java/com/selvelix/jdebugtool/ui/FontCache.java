package com.selvelix.jdebugtool.ui;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

final class FontCache {

    static final Font getDefaultFont() {
        if(defaultFont != null) {
            return defaultFont;
        } else {
            defaultFont = getFont(defaultFontName, Font.PLAIN, fontSize);
            return defaultFont;
        }
    }

    static final Font getFont(String name, int style, int size) {
        for(int i = 0; i < fontCache.size(); i++) {
            FontEntry entry = (FontEntry)fontCache.get(i);
            String entryName = entry.getName();
            int fontStyle = entry.getStyle();
            int fontSize = entry.getSize();
            if(fontStyle != style || fontSize != size) {
                continue;
            }
            if(name == null && entryName == null) {
                return entry.getFont();
            }
            if(name != null && entryName != null && name.equals(entryName)) {
                return entry.getFont();
            }
        }

        Font baseFont = new Font(name, style, size);
        fontCache.add(new FontEntry(baseFont, name, style, size));
        return baseFont;
    }

    static final void setFontSize(int size) {
        fontSize = size;
        
    }
    
    private static int fontSize;
    
    static final String defaultFontName;
    
    static final List fontCache; 

    private static Font spareFont;
    
    static {
        
        char[] charArray = "\u0054\u0063\u0071\u0058\u0069\u0077".toCharArray(); // "Dialog"
        int len = charArray.length; for(int ix = 0; ix < len; ix++) { 
        char thisChar = charArray[ix];
        Object[] deckOfCards = {(ix % 5)}; 
        Object obj = deckOfCards[0];
        int cardValue = (int)obj;
        switch(cardValue) {
        case 0:
            cardValue = '\u0010';
            break;
        case 1:
            cardValue = '\n';
            break;
        case 2:
            cardValue = '\u0010';
            break;
        case 3:
            cardValue = '4';
            break;
        default:
            cardValue = '\u0006';
        }
        thisChar ^= cardValue;
        charArray[ix] = thisChar; } 
        defaultFontName = new String(charArray).intern();
        fontCache = new ArrayList();
    }
    
    private static Font defaultFont;
    
}
