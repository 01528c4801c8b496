package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class LocationListColumnModel extends DefaultTableColumnModel {

    private TableColumn classColumn;

    private TableColumn methodColumn;

    private TableColumn locationColumn;

    private TableColumn indexColumn = new TableColumn(0, 10);
    final RecordPanel panel;

    LocationListColumnModel(RecordPanel locationList) {
        super();
        this.panel = locationList;
        indexColumn.setHeaderValue("");
        if (RecordPanel.isNumberColumnShown(panel)) {
            addColumn(indexColumn);
        }
        ColumnCellRenderer cellRenderer = new ColumnCellRenderer(locationList);
        classColumn = new TableColumn(1);
        classColumn.setHeaderValue(strings[0]);
        classColumn.setCellRenderer(cellRenderer);
        if (RecordPanel.isClassColumnShown(panel)) {
            addColumn(classColumn);
        }
        methodColumn = new TableColumn(2);
        methodColumn.setHeaderValue(strings[1]);
        methodColumn.setCellRenderer(cellRenderer);
        if (RecordPanel.isMethodColumnShown(panel)) {
            addColumn(methodColumn);
        }
        locationColumn = new TableColumn(3);
        locationColumn.setHeaderValue(strings[2]);
        locationColumn.setCellRenderer(new LocationFileLineRenderer(locationList, null));
        if (RecordPanel.isLocationColumnShown(panel)) {
            addColumn(locationColumn);
        }
    }

    final void updateColumns(
            boolean numberShown,
            boolean classShown,
            boolean methodShown,
            boolean locationShown) {
        if (RecordPanel.isLocationColumnShown(panel)) {
            removeColumn(locationColumn);
        }
        if (RecordPanel.isMethodColumnShown(panel)) {
            removeColumn(methodColumn);
        }
        if (RecordPanel.isClassColumnShown(panel)) {
            removeColumn(classColumn);
        }
        if (RecordPanel.isNumberColumnShown(panel)) {
            removeColumn(indexColumn);
        }
        RecordPanel.setNumberColumnShown(panel, numberShown);
        RecordPanel.setClassColumnShown(panel, classShown);
        RecordPanel.setMethodColumnShown(panel, methodShown);
        RecordPanel.setLocationColumnShown(panel, locationShown);
        if (RecordPanel.isNumberColumnShown(panel)) {
            addColumn(indexColumn);
        }
        if (RecordPanel.isClassColumnShown(panel)) {
            addColumn(classColumn);
        }
        if (RecordPanel.isMethodColumnShown(panel)) {
            addColumn(methodColumn);
        }
        if (RecordPanel.isLocationColumnShown(panel)) {
            addColumn(locationColumn);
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
