package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class ThreadRowComparator implements Comparator {

    ThreadRowComparator(ThreadTableModel model, boolean ascending, int column) {
        this.model = model;
        direction = ascending ? 1 : -1;
        sortColumn = column;
    }

    public int compare(Object a_obj, Object b_obj) {
        ThreadRow entrya = (ThreadRow) a_obj;
        ThreadRow entryb = (ThreadRow) b_obj;
        if (sortColumn == 0) {
            long idA = entrya.getId();
            long idB = entryb.getId();
            return idA != idB ? direction * (idA >= idB ? 1 : -1) : 0;
        } else if (sortColumn == 1) {
            String nameA = entrya.getName();
            String nameB = entryb.getName();
            return direction * nameA.compareTo(nameB);
        } else if (sortColumn == 2) {
            Integer statusA = entrya.getStatus();
            Integer statusB = entryb.getStatus();
            return direction * statusA.compareTo(statusB);
        } else if (sortColumn == 3) {
            String groupA = entrya.getOwner();
            String groupB = entryb.getOwner();
            return direction * groupA.compareTo(groupB);
        } else if (sortColumn == 4) {
            boolean checkedA = entrya.isChecked();
            boolean checkedB = entryb.isChecked();
            return checkedA != checkedB ? direction * ((checkedA ? 1 : 0) >= (checkedB ? 1 : 0) ? 1 : -1) : 0;
        } else if (sortColumn == 5) {
            boolean markedA = entrya.isMarked();
            boolean markedB = entryb.isMarked();
            return markedA != markedB ? direction * ((markedA ? 1 : 0) >= (markedB ? 1 : 0) ? 1 : -1) : 0;
        } else {
            return 0;
        }
    }

    private int direction;
    private int sortColumn;
    final ThreadTableModel model;
}
