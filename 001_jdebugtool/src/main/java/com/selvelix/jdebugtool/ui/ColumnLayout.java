package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ColumnLayout
        extends DefaultTableColumnModel {
    private TableColumn nameColumn;
    private TableColumn iconColumn;
    private TableColumn markerColumn;
    final ResultTable owner;
    private static String lookupString;

    static {
        char[] chars = "".toCharArray();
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

    ColumnLayout(ResultTable table) {
        this.owner = table;
        int size = LayoutMetrics.iconSize();
        this.nameColumn = new TableColumn(0);
        this.nameColumn.setHeaderValue(lookupString);
        this.nameColumn.setCellRenderer(new NameCellRenderer(table, ResultTable.getRenderContext(table)));
        if (ResultTable.isNameColumnShown(table)) {
            addColumn(this.nameColumn);
        }
        this.iconColumn = new TableColumn(1, size + 13);
        this.iconColumn.setHeaderValue("");
        this.iconColumn.setCellRenderer(new IconCellRenderer(table, null));
        this.iconColumn.setMinWidth(size + 13);
        this.iconColumn.setMaxWidth(size + 13);
        if (ResultTable.isIconColumnShown(table)) {
            addColumn(this.iconColumn);
        }
        this.markerColumn = new TableColumn(2, size + 12);
        this.markerColumn.setMaxWidth(size + 12);
        this.markerColumn.setHeaderValue("");
        if (ResultTable.isMarkerColumnShown(table)) {
            addColumn(this.markerColumn);
        }
    }

    final void updateColumns(boolean showName, boolean showIcon, boolean showMarker) {
        if (ResultTable.isMarkerColumnShown(this.owner)) {
            removeColumn(this.markerColumn);
        }
        if (ResultTable.isIconColumnShown(this.owner)) {
            removeColumn(this.iconColumn);
        }
        if (ResultTable.isNameColumnShown(this.owner)) {
            removeColumn(this.nameColumn);
        }
        ResultTable.setNameColumnShown(this.owner, showName);
        ResultTable.setIconColumnShown(this.owner, showIcon);
        ResultTable.setMarkerColumnShown(this.owner, showMarker);
        if (ResultTable.isNameColumnShown(this.owner)) {
            addColumn(this.nameColumn);
        }
        if (ResultTable.isIconColumnShown(this.owner)) {
            addColumn(this.iconColumn);
        }
        if (ResultTable.isMarkerColumnShown(this.owner)) {
            addColumn(this.markerColumn);
        }
    }
}
