package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class ColumnDefinitionComparator implements Comparator {

    private int column;
    private int direction;
    final ColumnRegistry table;

    /**
     * Create new instance
     * @param parent Parent table model
     * @param ascending Sort in ascending order
     * @param column Column id to compare under
     */
    ColumnDefinitionComparator(ColumnRegistry parent, boolean ascending, int column) {
        table = parent;
        this.direction = ascending ? 1 : -1;
        this.column = column;
    }

    public int compare(Object a, Object b) {

        ColumnDefinition row1 = (ColumnDefinition)a;
        ColumnDefinition row2 = (ColumnDefinition)b;

        // Column -1 sorts by the defined order and ignores the direction
        if (column == -1) {

            int o1 = row1.getOrder();
            int o2 = row2.getOrder();
            
            if (o1 == o2) {
            	
            	return 0;
            }
            else if (o1 < o2) {
            	
            	return -1;
            }
            return 1;
        }

        if (column == 0) {

            String s1 = row1.getKey();
            String s2 = row2.getKey();

            return direction * s1.compareTo(s2);
        }
        else if (column == 1) {

            String s1 = row1.getLabel();
            String s2 = row2.getLabel();

            return direction * s1.compareTo(s2);
        }
        else if (column == 2) {

            String s1 = row1.getTitle();
            String s2 = row2.getTitle();

            return direction * s1.compareTo(s2);
        }

        return 0;
    }

}
