package com.selvelix.jdebugtool.ui;

// ColumnLayoutModel's column settings: which of its three columns show.
final class ColumnOwner {
    private boolean firstShown;
    private boolean secondShown;
    private boolean thirdShown;

    static boolean isFirstColumnShown(ColumnOwner owner) {
        return owner.firstShown;
    }

    static boolean isSecondColumnShown(ColumnOwner owner) {
        return owner.secondShown;
    }

    static boolean isThirdColumnShown(ColumnOwner owner) {
        return owner.thirdShown;
    }

    static void setFirstColumnShown(ColumnOwner owner, boolean shown) {
        owner.firstShown = shown;
    }

    static void setSecondColumnShown(ColumnOwner owner, boolean shown) {
        owner.secondShown = shown;
    }

    static void setThirdColumnShown(ColumnOwner owner, boolean shown) {
        owner.thirdShown = shown;
    }
}
