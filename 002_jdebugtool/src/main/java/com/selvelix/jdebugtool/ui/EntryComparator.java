package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class EntryComparator implements Comparator {

    EntryComparator(EntryTableModel model, boolean flag, int i) {
        this.model = model;
        direction = flag ? 1 : -1;
        sortColumn = i;
    }

    public int compare(Object a_obj, Object b_obj) {
        EntryRow entrya = (EntryRow) a_obj;
        EntryRow entryb = (EntryRow) b_obj;
        if (sortColumn == 0) {
            long timeA = entrya.getId();
            long timeB = entryb.getId();
            return timeA != timeB ? direction * (timeA >= timeB ? 1 : -1) : 0;
        } else if (sortColumn == 1) {
            String entryA = entrya.getName();
            String entryB = entryb.getName();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 2) {
            Integer slotA = entrya.getStatus();
            Integer slotB = entryb.getStatus();
            return direction * slotA.compareTo(slotB);
        } else if (sortColumn == 3) {
            String entryA = entrya.getOwner();
            String entryB = entryb.getOwner();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 4) {
            boolean enableA = entrya.isChecked();
            boolean enableB = entryb.isChecked();
            return enableA != enableB ? direction * ((enableA ? 1 : 0) >= (enableB ? 1 : 0) ? 1 : -1) : 0;
        } else if (sortColumn == 5) {
            boolean activeA = entrya.isMarked();
            boolean activeB = entryb.isMarked();
            return activeA != activeB ? direction * ((activeA ? 1 : 0) >= (activeB ? 1 : 0) ? 1 : -1) : 0;
        } else {
            return 0;
        }
    }

    private int direction;
    private int sortColumn;
    final EntryTableModel model;
}
