package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class RecordComparator implements Comparator {

    RecordComparator(InspectorFieldsTableModel model, boolean ascending, int i) {
        this.model = model;
        direction = ascending ? 1 : -1;
        sortColumn = i;
    }

    public int compare(Object a_obj, Object b_obj) {
        RowData rowa = (RowData) a_obj;
        RowData rowb = (RowData) b_obj;
        if (sortColumn == -1) {
            int indexA = rowa.getIndex();
            int indexB = rowb.getIndex();
            return indexA != indexB ? indexA >= indexB ? 1 : -1 : 0;
        } else if (sortColumn == 0) {
            String entryA = rowa.getName();
            String entryB = rowb.getName();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 1) {
            String entryA = rowa.getValue();
            String entryB = rowb.getValue();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 2) {
            String entryA = rowa.getLabel();
            String entryB = rowb.getLabel();
            return direction * entryA.compareTo(entryB);
        } else {
            return 0;
        }
    }

    private int direction;
    private int sortColumn;
    final InspectorFieldsTableModel model;
}
