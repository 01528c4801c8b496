package com.selvelix.jdebugtool.ui;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

final class FontCache
  {
    // Font selection fields =========================================================
    private static int fontSize;

    static final String fontFamily;

    static
      {
        char[] c = "".toCharArray();
        int len = c.length;
        for (int i = 0; i < len; ++i)
          {
            int x;
            switch (i % 5)
              {
                case 0:
                  x = 66;
                  break;
                case 1:
                  x = 28;
                  break;
                case 2:
                  x = 73;
                  break;
                case 3:
                  x = 90;
                  break;
                default:
                  x = 74;
                  break;
              }
            c [i] = (char) (c[i] ^ x);
          }
        fontFamily = new String(c).intern();
      }

    // -------------------------------------------------------------------------------
    /**
     * The fonts created so far, each kept with the family, style
     * and size it was created from.
     */
    static final List fontCache = new ArrayList();

    /**
     * altFont is never used; cachedFont holds the default font once
     * it has been created.
     */
    private static Font altFont, cachedFont;

    // returns the default font, creating it on first use
    static final Font getDefaultFont()
      {
        if (cachedFont != null)
          return cachedFont;
        else
          {
            cachedFont = getFont(fontFamily, Font.PLAIN, fontSize);
            return cachedFont;
          }
      }

    /**
     * Given a name, a style (a combination of the <CODE>Font.PLAIN</CODE>,
     * <CODE>Font.ITALIC</CODE>, and <CODE>Font.BOLD</CODE> constants),
     * and a size, return the matching font from the font cache, or
     * create the font and add it to the cache if none matches.
     */
    static final Font getFont(String family, int style, int size)
      {
        int len = fontCache.size();
        for (int i = 0; i < len; ++i)
          {
            FontEntry entry = (FontEntry) fontCache.get(i);
            String sName = entry.getFamily();
            int sStyle = entry.getStyle();
            int sSize = entry.getSize();

            if (sStyle == style && sSize == size)
              {
                if (family == null && sName == null)
                  return entry.getFont();
                else if (
                    family != null
                        && sName != null
                        && family.equals(sName))
                  return entry.getFont();
              }
          }
        // Not in the cache.
        Font f = new Font(family, style, size);
        FontEntry fe = new FontEntry(f, family, style, size);
        fontCache.add(fe);
        return f;
      }

    /**
     * Set the size used when the default font is first created.
     */
    static final void setFontSize(int size)
      {
        fontSize = size;
      }
  }
