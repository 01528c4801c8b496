/*
 * Orders the RowData rows of an inspector fields table by the name, value or label column,
 * reversed when the sort is descending. Column -1 sorts by row index in ascending order whatever
 * the direction. Any other column makes all rows compare as equal.
 */
package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class RecordComparator implements Comparator {

    RecordComparator(InspectorFieldsTableModel model, boolean ascending, int column) {
        this.model = model;
        // Ascending maps to 1 and descending to -1, and each string comparison below is multiplied
        // by this value.
        direction = ascending ? 1 : -1;
        sortColumn = column;
    }

    public int compare(Object first, Object second) {
        RowData rowA = (RowData) first;
        RowData rowB = (RowData) second;
        if (sortColumn == -1) {
            int indexA = rowA.getIndex();
            int indexB = rowB.getIndex();
            // The indexes are compared instead of subtracted, so extreme int values cannot
            // overflow, and the direction is not applied here.
            return indexA != indexB ? indexA >= indexB ? 1 : -1 : 0;
        } else if (sortColumn == 0) {
            String entryA = rowA.getName();
            String entryB = rowB.getName();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 1) {
            String entryA = rowA.getValue();
            String entryB = rowB.getValue();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 2) {
            String entryA = rowA.getLabel();
            String entryB = rowB.getLabel();
            return direction * entryA.compareTo(entryB);
        } else {
            return 0;
        }
    }

    private int direction;
    private int sortColumn;
    final InspectorFieldsTableModel model;
}
