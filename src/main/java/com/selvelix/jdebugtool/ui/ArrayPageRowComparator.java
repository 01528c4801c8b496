package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class ArrayPageRowComparator implements Comparator {
    private int sortKey;
    private int direction;
    final ArrayPageTableModel owner;

    ArrayPageRowComparator(ArrayPageTableModel owner, boolean ascending, int sortKey) {
        this.owner = owner;
        this.direction = ascending ? 1 : -1;
        this.sortKey = sortKey;
    }

    public final int compare(Object first, Object second) {
        RowState left = (RowState)first;
        RowState right = (RowState)second;
        if (this.sortKey == 0) {
            int leftIndex = left.getIndex();
            int rightIndex = right.getIndex();
            if (leftIndex == rightIndex) {
                return 0;
            } else {
                return this.direction * (leftIndex < rightIndex ? -1 : 1);
            }
        } else if (this.sortKey == 1) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();
            return this.direction * leftValue.compareTo(rightValue);
        } else {
            return 0;
        }
    }
}
