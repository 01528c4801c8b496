/*
 * Orders the ItemRecord rows of an item table by one column, in the direction chosen at
 * construction. Column -1 restores index order and ignores the direction. Any column outside -1 to
 * 6 makes all rows compare as equal.
 */
package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class ItemComparator implements Comparator {

    ItemComparator(ItemTableModel model, boolean ascending, int column) {
        this.model = model;
        // Each column's result is multiplied by this 1 or -1, which reverses the order for
        // descending sorts.
        direction = ascending ? 1 : -1;
        sortColumn = column;
    }

    public int compare(Object first, Object second) {
        ItemRecord left = (ItemRecord) first;
        ItemRecord right = (ItemRecord) second;
        if (sortColumn == -1) {
            String leftIndex = left.getIndexText();
            String rightIndex = right.getIndexText();
            try {
                // Index texts compare as integers when both parse, so "9" sorts before "10". If
                // either fails to parse, both are compared as plain strings, and then "10" comes
                // before "9".
                int leftNumber = Integer.parseInt(leftIndex);
                int rightNumber = Integer.parseInt(rightIndex);
                return leftNumber != rightNumber ? leftNumber >= rightNumber ? 1 : -1 : 0;
            } catch (NumberFormatException e) {
                return leftIndex.compareTo(rightIndex);
            }
        } else if (sortColumn == 0) {
            long sizeA = left.getSize();
            long sizeB = right.getSize();
            // The sizes are compared rather than subtracted, so a large difference between two
            // longs cannot overflow the int result.
            return sizeA != sizeB ? direction * (sizeA >= sizeB ? 1 : -1) : 0;
        } else if (sortColumn == 1) {
            String entryA = left.getName();
            String entryB = right.getName();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 2) {
            String entryA = left.getPath();
            String entryB = right.getPath();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 3) {
            String entryA = left.getDescription();
            // A null description counts as an empty string, so it sorts first in ascending order.
            if (entryA == null)
                entryA = "";
            String entryB = right.getDescription();
            if (entryB == null)
                entryB = "";
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 4) {
            String entryA = left.getType();
            String entryB = right.getType();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 5) {
            boolean flagA = left.isFlagged();
            boolean flagB = right.isFlagged();
            String entryA = flagA ? "" : "";
            String entryB = flagB ? "" : "";
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 6) {
            boolean hiddenA = left.isHidden();
            boolean hiddenB = right.isHidden();
            // An ascending sort puts visible rows before hidden ones.
            return hiddenA != hiddenB ? direction * ((hiddenA ? 1 : 0) >= (hiddenB ? 1 : 0) ? 1 : -1) : 0;
        } else {
            return 0;
        }
    }

    private int direction;
    private int sortColumn;
    final ItemTableModel model;
}
