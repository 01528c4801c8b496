package com.selvelix.jdebugtool.ui;

// ColumnLayoutModel's columns shown at the start: all three.
final class DisplaySettings {
    static boolean isFirstColumnShown() {
        return true;
    }

    static boolean isSecondColumnShown() {
        return true;
    }

    static boolean isThirdColumnShown() {
        return true;
    }
}
