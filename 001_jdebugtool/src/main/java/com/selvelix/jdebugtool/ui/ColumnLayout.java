package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ColumnLayout
        extends DefaultTableColumnModel {
    private TableColumn nameColumn;
    private TableColumn iconColumn;
    private TableColumn markerColumn;
    final ColumnSettings owner;
    private static String lookupString;

    static {
        char[] chars = "\u002c\u0013".toCharArray(); // "ID"
        int j, i1, c;
        for (j = 0, i1 = chars.length; j < i1; j++) {
            c = chars[j];
            switch (j % 5) {
                case 0:
                    c = (char) (c ^ 0x65);
                    break;

                case 1:
                    c = (char) (c ^ 0x57);
                    break;

                case 2:
                    c = (char) (c ^ 0x39);
                    break;

                case 3:
                    c = (char) (c ^ 0x63);
                    break;

                default:
                    c = (char) (c ^ 0x3C);
                    break;
            }
            chars[j] = (char) c;
        }
        lookupString = new String(chars).intern();
    }

    ColumnLayout(ColumnSettings table) {
        this.owner = table;
        int size = LayoutMetrics.iconSize();
        this.nameColumn = new TableColumn(0);
        this.nameColumn.setHeaderValue(lookupString);
        this.nameColumn.setCellRenderer(new ColorizedCellRenderer(table, null));
        if (ColumnSettings.showIndex(table)) {
            addColumn(this.nameColumn);
        }
        this.iconColumn = new TableColumn(1, size + 13);
        this.iconColumn.setHeaderValue("");
        this.iconColumn.setCellRenderer(new ThreadsWindowStatusCellRenderer(table, null));
        this.iconColumn.setMinWidth(size + 13);
        this.iconColumn.setMaxWidth(size + 13);
        if (ColumnSettings.showInfo(table)) {
            addColumn(this.iconColumn);
        }
        this.markerColumn = new TableColumn(2, size + 12);
        this.markerColumn.setMaxWidth(size + 12);
        this.markerColumn.setHeaderValue("");
        if (ColumnSettings.showDetail(table)) {
            addColumn(this.markerColumn);
        }
    }

    final void updateColumns(boolean showName, boolean showIcon, boolean showMarker) {
        if (ColumnSettings.showDetail(this.owner)) {
            removeColumn(this.markerColumn);
        }
        if (ColumnSettings.showInfo(this.owner)) {
            removeColumn(this.iconColumn);
        }
        if (ColumnSettings.showIndex(this.owner)) {
            removeColumn(this.nameColumn);
        }
        ColumnSettings.setShowIndex(this.owner, showName);
        ColumnSettings.setShowInfo(this.owner, showIcon);
        ColumnSettings.setShowDetail(this.owner, showMarker);
        if (ColumnSettings.showIndex(this.owner)) {
            addColumn(this.nameColumn);
        }
        if (ColumnSettings.showInfo(this.owner)) {
            addColumn(this.iconColumn);
        }
        if (ColumnSettings.showDetail(this.owner)) {
            addColumn(this.markerColumn);
        }
    }
}
