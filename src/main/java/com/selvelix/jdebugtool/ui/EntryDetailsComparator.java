package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class EntryDetailsComparator
        implements Comparator {
    private int sortMode;
    private int direction;
    final ThreadsWindow.Rows owner;

    EntryDetailsComparator(ThreadsWindow.Rows panel, boolean ascending, int mode) {
        owner = panel;

        direction = ascending ? 1 : -1;
        sortMode = mode;
    }

    public int compare(Object first, Object second) {
        EntryDetails left = (EntryDetails) first;
        EntryDetails right = (EntryDetails) second;

        if (sortMode == 0) {
            String leftName = left.getName();
            String rightName = right.getName();

            // numeric names compare by value, others as text
            try {
                int leftNumber = Integer.parseInt(leftName);
                int rightNumber = Integer.parseInt(rightName);

                if (leftNumber == rightNumber) return 0;
                return direction * ((leftNumber < rightNumber) ? -1 : 1);
            } catch (NumberFormatException ex) {
                return direction * leftName.compareTo(rightName);
            }
        }

        if (sortMode == 1) {
            String leftValue = left.getValue();
            String rightValue = right.getValue();

            return direction * leftValue.compareTo(rightValue);
        }

        if (sortMode == 2) {
            String leftDescription = left.getDescription();
            String rightDescription = right.getDescription();

            if (leftDescription == null)
                leftDescription = "";
            if (rightDescription == null)
                rightDescription = "";

            return direction * leftDescription.compareTo(rightDescription);
        }

        return 0;
    }
}
