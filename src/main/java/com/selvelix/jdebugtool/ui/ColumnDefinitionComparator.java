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

            int order1 = row1.getOrder();
            int order2 = row2.getOrder();
            
            if (order1 == order2) {
            	
            	return 0;
            }
            else if (order1 < order2) {
            	
            	return -1;
            }
            return 1;
        }

        if (column == 0) {

            String key1 = row1.getKey();
            String key2 = row2.getKey();

            return direction * key1.compareTo(key2);
        }
        else if (column == 1) {

            String label1 = row1.getLabel();
            String label2 = row2.getLabel();

            return direction * label1.compareTo(label2);
        }
        else if (column == 2) {

            String title1 = row1.getTitle();
            String title2 = row2.getTitle();

            return direction * title1.compareTo(title2);
        }

        return 0;
    }

}
