package com.selvelix.jdebugtool.ui;

import java.awt.Font;

// A font of FontCache, kept with the name, style and size it was made from.
final class FontEntry {
    private final Font font;
    private final String name;
    private final int style;
    private final int size;

    FontEntry(Font font, String name, int style, int size) {
        this.font = font;
        this.name = name;
        this.style = style;
        this.size = size;
    }

    final Font getFont() {
        return font;
    }

    final String getName() {
        return name;
    }

    final int getStyle() {
        return style;
    }

    final int getSize() {
        return size;
    }
}
