package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class RecordInfoRowComparator implements Comparator {
    private int direction;
    private int sortColumn;
    final RecordTableModel owner;

    RecordInfoRowComparator(RecordTableModel owner, boolean ascending, int column) {
        this.owner = owner;
        this.direction = ascending ? 1 : -1;
        this.sortColumn = column;
    }

    public int compare(Object first, Object second) {
        RecordInfo recordInfo1 = (RecordInfo) first;
        RecordInfo recordInfo2 = (RecordInfo) second;
        if (this.sortColumn != 0) {
            String otherText;
            String text;
            if (this.sortColumn == 1) {
                text = recordInfo1.getPath();
                otherText = recordInfo2.getPath();
                return this.direction * text.compareTo(otherText);
            }
            if (this.sortColumn == 2) {
                text = recordInfo1.getDetail();
                otherText = recordInfo2.getDetail();
                return this.direction * text.compareTo(otherText);
            }
            if (this.sortColumn == 3) {
                text = recordInfo1.getDisplayLabel();
                otherText = recordInfo2.getDisplayLabel();
                return this.direction * text.compareTo(otherText);
            }
            if (this.sortColumn == 4) {
                text = recordInfo1.getNote();
                otherText = recordInfo2.getNote();
                return this.direction * text.compareTo(otherText);
            }
            if (this.sortColumn == 5) {
                boolean isEnabled2;
                boolean isEnabled1 = recordInfo1.isEnabled();
                if (isEnabled1 == (isEnabled2 = recordInfo2.isEnabled())) {
                    return 0;
                }
                int isEnabledInt1 = isEnabled1 ? 1 : 0;
                int isEnabledInt2 = isEnabled2 ? 1 : 0;
                return this.direction * (isEnabledInt1 < isEnabledInt2 ? -1 : 1);
            }
            return 0;
        }
        int index1 = recordInfo1.getIndex();
        int index2 = recordInfo2.getIndex();
        if (index1 == index2) {
            return 0;
        }
        return this.direction * (index1 < index2 ? -1 : 1);
    }
}
