package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class LocationListRowComparator implements Comparator {
    private int direction;
    private int column;
    final LogTableModel model;

    LocationListRowComparator(LogTableModel model, boolean ascending, int column) {
        this.model = model;
        this.direction = ascending ? 1 : -1;
        this.column = column;
    }

    public int compare(Object left, Object right) {
        LocationListRow leftEntry = (LocationListRow) left;
        LocationListRow rightEntry = (LocationListRow) right;
        String leftText;
        String rightText;
        if (this.column == 0) {
            leftText = leftEntry.getNumber();
            rightText = rightEntry.getNumber();

            int leftNumber;
            int rightNumber;
            try {
                leftNumber = Integer.parseInt(leftText);
                rightNumber = Integer.parseInt(rightText);
            } catch (NumberFormatException e) {
                return this.direction * leftText.compareTo(rightText);
            }

            if (leftNumber == rightNumber) {
                return 0;
            } else {
                return leftNumber < rightNumber ? -1 * this.direction : 1 * this.direction;
            }
        } else if (this.column == 1) {
            leftText = leftEntry.getText();
            rightText = rightEntry.getText();
            return this.direction * leftText.compareTo(rightText);
        } else if (this.column == 2) {
            leftText = leftEntry.getType();
            rightText = rightEntry.getType();
            return this.direction * leftText.compareTo(rightText);
        } else if (this.column == 3) {
            leftText = leftEntry.getDetail();
            rightText = rightEntry.getDetail();
            return this.direction * leftText.compareTo(rightText);
        } else {
            return 0;
        }
    }
}
