package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ResultColumnModel3 extends DefaultTableColumnModel {

    private TableColumn column1;

    private TableColumn column2;

    private TableColumn column3;

    private TableColumn indexColumn = new TableColumn(0, 10);
    final RecordPanel panel;

    ResultColumnModel3(RecordPanel panel0) {
        super();
        this.panel = panel0;
        String str = "";
        indexColumn.setHeaderValue(str);
        if (RecordPanel.getShowColumn0(panel)) {
            addColumn(indexColumn);
        }
        ColumnCellRenderer cellRenderer = new ColumnCellRenderer(panel0);
        column1 = new TableColumn(1);
        column1.setHeaderValue(strings[0]);
        column1.setCellRenderer(cellRenderer);
        if (RecordPanel.getShowColumn1(panel)) {
            addColumn(column1);
        }
        column2 = new TableColumn(2);
        column2.setHeaderValue(strings[1]);
        column2.setCellRenderer(cellRenderer);
        if (RecordPanel.getShowColumn3(panel)) {
            addColumn(column2);
        }
        column3 = new TableColumn(3);
        column3.setHeaderValue(strings[2]);
        column3.setCellRenderer(new ColoredCellRenderer(panel0, null));
        if (RecordPanel.getShowColumn2(panel)) {
            addColumn(column3);
        }
    }

    final void updateColumns(
            boolean newShowColumn0,
            boolean newShowColumn1,
            boolean newShowColumn3,
            boolean newShowColumn2) {
        if (RecordPanel.getShowColumn2(panel)) {
            removeColumn(column3);
        }
        if (RecordPanel.getShowColumn3(panel)) {
            removeColumn(column2);
        }
        if (RecordPanel.getShowColumn1(panel)) {
            removeColumn(column1);
        }
        if (RecordPanel.getShowColumn0(panel)) {
            removeColumn(indexColumn);
        }
        RecordPanel.setShowColumn0(panel, newShowColumn0);
        RecordPanel.setShowColumn1(panel, newShowColumn1);
        RecordPanel.setShowColumn3(panel, newShowColumn3);
        RecordPanel.setShowColumn2(panel, newShowColumn2);
        if (RecordPanel.getShowColumn0(panel)) {
            addColumn(indexColumn);
        }
        if (RecordPanel.getShowColumn1(panel)) {
            addColumn(column1);
        }
        if (RecordPanel.getShowColumn3(panel)) {
            addColumn(column2);
        }
        if (RecordPanel.getShowColumn2(panel)) {
            addColumn(column3);
        }
    }

    private static String[] strings = {
        decode("\u0039\u003f\u0003\u004a\u000b"), // "Class"
        decode("\u0037\u0036\u0016\u0051\u0017\u001e"), // "Method"
        decode("\u0036\u003c\u0001\u0058\u000c\u0013\u003c\u000c") }; // "Location"

    // XORs each character with a key repeating every five characters.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 122;
                break;
            case 1:
                key = 83;
                break;
            case 2:
                key = 98;
                break;
            case 3:
                key = 57;
                break;
            default:
                key = 120;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
