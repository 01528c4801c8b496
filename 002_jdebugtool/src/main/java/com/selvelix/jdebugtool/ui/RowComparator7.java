package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class RowComparator7 implements Comparator {
    private int direction;
    private int column;
    final ValueOwner model;

    RowComparator7(ValueOwner model, boolean ascending, int column) {
        this.model = model;
        this.direction = ascending ? 1 : -1;
        this.column = column;
    }

    public int compare(Object left, Object right) {
        TableRowEntry leftEntry = (TableRowEntry) left;
        TableRowEntry rightEntry = (TableRowEntry) right;
        String leftText;
        String rightText;
        if (this.column == 0) {
            leftText = leftEntry.getIdText();
            rightText = rightEntry.getIdText();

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
            leftText = leftEntry.getSecondColumnText();
            rightText = rightEntry.getSecondColumnText();
            return this.direction * leftText.compareTo(rightText);
        } else if (this.column == 2) {
            leftText = leftEntry.getThirdColumnText();
            rightText = rightEntry.getThirdColumnText();
            return this.direction * leftText.compareTo(rightText);
        } else if (this.column == 3) {
            leftText = leftEntry.getFourthColumnText();
            rightText = rightEntry.getFourthColumnText();
            return this.direction * leftText.compareTo(rightText);
        } else {
            return 0;
        }
    }
}
