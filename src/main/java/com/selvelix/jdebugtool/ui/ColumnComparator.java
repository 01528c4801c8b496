/*
 * Orders LocationListRow objects by one of four columns, flipping the sign of each result for
 * descending order. Column 0 compares as integers when both values parse; the other columns
 * compare strings lexicographically.
 */
package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class ColumnComparator implements Comparator {

    private int column;
    private int direction;
    final CallStackTableModel table;

    /**
     * Create new instance
     * @param parent Parent table model
     * @param ascending Sort in ascending order
     * @param column Column id to compare under
     */
    ColumnComparator(CallStackTableModel parent, boolean ascending, int column) {
        table = parent;
        // Multiplying each comparison result by -1 reverses the order, so one code path serves
        // both directions.
        this.direction = ascending ? 1 : -1;
        this.column = column;
    }

    public int compare(Object a, Object b) {

        LocationListRow ra = (LocationListRow)a;
        LocationListRow rb = (LocationListRow)b;

        if (column == 0) {

            String sa = ra.getNumber();
            String sb = rb.getNumber();

            int ia = 0;
            int ib = 0;

            // Numeric values sort by value, anything else falls back to text order
            try {

                ia = Integer.parseInt(sa);
                // If either value fails to parse, both are compared as text instead, so "10" sorts
                // before "9a".
                ib = Integer.parseInt(sb);
            }
            catch (NumberFormatException e) {

                return direction * sa.compareTo(sb);
            }

            if (ia == ib) {

                return 0;
            }

            // An explicit comparison avoids the overflow that ia - ib could hit.
            return direction * (ia < ib ? -1 : 1);
        }
        else if (column == 1) {

            String sa = ra.getText();
            String sb = rb.getText();

            return direction * sa.compareTo(sb);
        }
        else if (column == 2) {

            String sa = ra.getType();
            String sb = rb.getType();

            return direction * sa.compareTo(sb);
        }
        else if (column == 3) {

            String sa = ra.getDetail();
            String sb = rb.getDetail();

            return direction * sa.compareTo(sb);
        }

        // Any unknown column id treats all rows as equal.
        return 0;
    }

}
