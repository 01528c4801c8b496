package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class ThreadRowComparator implements Comparator {

    ThreadRowComparator(ThreadTableModel model, boolean ascending, int column) {
        this.model = model;
        direction = ascending ? 1 : -1;
        sortColumn = column;
    }

    public int compare(Object a, Object b) {
        ThreadRow rowA = (ThreadRow) a;
        ThreadRow rowB = (ThreadRow) b;
        if (sortColumn == 0) {
            long idA = rowA.getId();
            long idB = rowB.getId();
            return idA != idB ? direction * (idA >= idB ? 1 : -1) : 0;
        } else if (sortColumn == 1) {
            String nameA = rowA.getName();
            String nameB = rowB.getName();
            return direction * nameA.compareTo(nameB);
        } else if (sortColumn == 2) {
            Integer statusA = rowA.getStatus();
            Integer statusB = rowB.getStatus();
            return direction * statusA.compareTo(statusB);
        } else if (sortColumn == 3) {
            String groupA = rowA.getOwner();
            String groupB = rowB.getOwner();
            return direction * groupA.compareTo(groupB);
        } else if (sortColumn == 4) {
            boolean checkedA = rowA.isChecked();
            boolean checkedB = rowB.isChecked();
            return checkedA != checkedB ? direction * ((checkedA ? 1 : 0) >= (checkedB ? 1 : 0) ? 1 : -1) : 0;
        } else if (sortColumn == 5) {
            boolean markedA = rowA.isMarked();
            boolean markedB = rowB.isMarked();
            return markedA != markedB ? direction * ((markedA ? 1 : 0) >= (markedB ? 1 : 0) ? 1 : -1) : 0;
        } else {
            return 0;
        }
    }

    private int direction;
    private int sortColumn;
    final ThreadTableModel model;
}
