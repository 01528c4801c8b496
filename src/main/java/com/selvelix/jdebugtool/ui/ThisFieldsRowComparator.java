package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

// The order of the fields table: by name, value or type, or (-1) the order the engine gave.
final class ThisFieldsRowComparator implements Comparator {
    private int direction;
    private int sortColumn;
    final ThisFieldsTableModel model;

    ThisFieldsRowComparator(ThisFieldsTableModel model, boolean ascending, int column) {
        this.model = model;
        direction = ascending ? 1 : -1;
        sortColumn = column;
    }

    public int compare(Object a, Object b) {
        FieldDescriptor rowA = (FieldDescriptor) a;
        FieldDescriptor rowB = (FieldDescriptor) b;
        if (sortColumn == -1) {
            int indexA = rowA.getIndex();
            int indexB = rowB.getIndex();
            return indexA != indexB ? indexA >= indexB ? 1 : -1 : 0;
        } else if (sortColumn == 0) {
            return direction * rowA.getName().compareTo(rowB.getName());
        } else if (sortColumn == 1) {
            return direction * rowA.getDefaultValue().compareTo(rowB.getDefaultValue());
        } else if (sortColumn == 2) {
            return direction * rowA.getLabel().compareTo(rowB.getLabel());
        } else {
            return 0;
        }
    }
}
