/*
 * Builds the column model for a threads table with up to three columns (name, fixed-width icon,
 * marker), each present only while its matching flag on the owning window is set. The constructor
 * reads those flags once, and updateColumns rewrites them and rebuilds the set, so the flags must
 * always describe which columns are in the model.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ColumnLayout
        extends DefaultTableColumnModel {
    private TableColumn nameColumn;
    private TableColumn iconColumn;
    private TableColumn markerColumn;
    final ThreadsWindow owner;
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

    ColumnLayout(ThreadsWindow window) {
        this.owner = window;
        int size = LayoutMetrics.iconSize();
        this.nameColumn = new TableColumn(0);
        this.nameColumn.setHeaderValue(lookupString);
        this.nameColumn.setCellRenderer(new ThreadNameRenderer(window, null));
        if (ThreadsWindow.showIndex(window)) {
            addColumn(this.nameColumn);
        }
        // Equal minimum and maximum widths pin the icon column to size plus 13, so an icon size of
        // 16 gives exactly 29 pixels.
        this.iconColumn = new TableColumn(1, size + 13);
        this.iconColumn.setHeaderValue("");
        this.iconColumn.setCellRenderer(new ThreadsWindowStatusCellRenderer(window, null));
        this.iconColumn.setMinWidth(size + 13);
        this.iconColumn.setMaxWidth(size + 13);
        if (ThreadsWindow.showInfo(window)) {
            addColumn(this.iconColumn);
        }
        // Unlike the icon column, this one has only a maximum width and no minimum.
        this.markerColumn = new TableColumn(2, size + 12);
        this.markerColumn.setMaxWidth(size + 12);
        this.markerColumn.setHeaderValue("");
        if (ThreadsWindow.showDetail(window)) {
            addColumn(this.markerColumn);
        }
    }

    final void updateColumns(boolean showName, boolean showIcon, boolean showMarker) {
        // Only columns the current flags mark as present are removed, so this must run before the
        // flags change.
        if (ThreadsWindow.showDetail(this.owner)) {
            removeColumn(this.markerColumn);
        }
        if (ThreadsWindow.showInfo(this.owner)) {
            removeColumn(this.iconColumn);
        }
        if (ThreadsWindow.showIndex(this.owner)) {
            removeColumn(this.nameColumn);
        }
        ThreadsWindow.setShowIndex(this.owner, showName);
        ThreadsWindow.setShowInfo(this.owner, showIcon);
        ThreadsWindow.setShowDetail(this.owner, showMarker);
        // Columns are re-added in name, icon, marker order, which keeps the constructor's order
        // whatever was shown before.
        if (ThreadsWindow.showIndex(this.owner)) {
            addColumn(this.nameColumn);
        }
        if (ThreadsWindow.showInfo(this.owner)) {
            addColumn(this.iconColumn);
        }
        if (ThreadsWindow.showDetail(this.owner)) {
            addColumn(this.markerColumn);
        }
    }
}
