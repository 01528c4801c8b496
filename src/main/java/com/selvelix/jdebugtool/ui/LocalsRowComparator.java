package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class LocalsRowComparator implements Comparator {
    private int sortColumn;
    private int direction;
    final VariableTableModel owner;

    LocalsRowComparator(VariableTableModel owner, boolean ascending, int column) {
        this.owner = owner;
        this.direction = ascending ? 1 : -1;
        this.sortColumn = column;
    }

    public int compare(Object first, Object second) {
        RecordEntry left = (RecordEntry)first;
        RecordEntry right = (RecordEntry)second;
        if (this.sortColumn == -1) {
            int leftDepth = left.getOriginalIndex();
            int rightDepth = right.getOriginalIndex();
            if (leftDepth == rightDepth) {
                return 0;
            } else {
                return leftDepth < rightDepth ? -1 : 1;
            }
        } else {
            String leftValue;
            String rightValue;
            if (this.sortColumn == 0) {
                leftValue = left.getExpression();
                rightValue = right.getExpression();
                return this.direction * leftValue.compareTo(rightValue);
            } else if (this.sortColumn == 1) {
                leftValue = left.getResult();
                rightValue = right.getResult();
                return this.direction * leftValue.compareTo(rightValue);
            } else if (this.sortColumn == 2) {
                leftValue = left.getType();
                rightValue = right.getType();
                return this.direction * leftValue.compareTo(rightValue);
            } else {
                return 0;
            }
        }
    }
}
