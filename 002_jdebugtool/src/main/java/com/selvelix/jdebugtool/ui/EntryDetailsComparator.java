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

    public int compare(Object obj1, Object obj2) {
        EntryDetails d1 = (EntryDetails) obj1;
        EntryDetails d2 = (EntryDetails) obj2;

        if (sortMode == 0) {
            String name1 = d1.getName();
            String name2 = d2.getName();

            // numeric names compare by value, others as text
            try {
                int num1 = Integer.parseInt(name1);
                int num2 = Integer.parseInt(name2);

                if (num1 == num2) return 0;
                return direction * ((num1 < num2) ? -1 : 1);
            } catch (NumberFormatException ex) {
                return direction * name1.compareTo(name2);
            }
        }

        if (sortMode == 1) {
            String value1 = d1.getValue();
            String value2 = d2.getValue();

            return direction * value1.compareTo(value2);
        }

        if (sortMode == 2) {
            String desc1 = d1.getDescription();
            String desc2 = d2.getDescription();

            if (desc1 == null)
                desc1 = "";
            if (desc2 == null)
                desc2 = "";

            return direction * desc1.compareTo(desc2);
        }

        return 0;
    }
}
