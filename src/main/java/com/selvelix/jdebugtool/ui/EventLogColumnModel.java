package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class EventLogColumnModel extends DefaultTableColumnModel {
    final LogTable owner;
    private TableColumn indexColumn = new TableColumn(0);
    private TableColumn typeColumn;
    private TableColumn nameColumn;
    private TableColumn valueColumn;
    private TableColumn infoColumn;
    private TableColumn iconColumn;
    private TableColumn actionColumn;

    EventLogColumnModel(LogTable owner) {
        this.owner = owner;

        this.indexColumn.setHeaderValue(EventLogColumnModel.strings[2]);
        if (LogTable.isIndexColumnShown(owner)) this.addColumn(this.indexColumn);

        this.typeColumn = new TableColumn(1);
        this.typeColumn.setHeaderValue(EventLogColumnModel.strings[3]);
        if (LogTable.isTypeColumnShown(owner)) this.addColumn(this.typeColumn);

        this.nameColumn = new TableColumn(2);
        this.nameColumn.setHeaderValue(EventLogColumnModel.strings[4]);
        if (LogTable.isNameColumnShown(owner)) this.addColumn(this.nameColumn);

        this.valueColumn = new TableColumn(3);
        this.valueColumn.setHeaderValue(EventLogColumnModel.strings[1]);
        this.valueColumn.setCellRenderer(new LogCellRenderer(owner));
        if (LogTable.isValueColumnShown(owner)) this.addColumn(this.valueColumn);

        this.infoColumn = new TableColumn(4);
        this.infoColumn.setHeaderValue(EventLogColumnModel.strings[0]);
        this.infoColumn.setCellRenderer(new InfoCellRenderer(owner));
        if (LogTable.isInfoColumnShown(owner)) this.addColumn(this.infoColumn);

        int size = LayoutMetrics.iconSize();
        this.iconColumn = new TableColumn(5, size + 12);
        this.iconColumn.setHeaderValue("");
        this.iconColumn.setCellRenderer(new EventLogLevelRenderer(owner));
        this.iconColumn.setMinWidth(size + 12);
        this.iconColumn.setMaxWidth(size + 12);
        if (LogTable.isIconColumnShown(owner)) this.addColumn(this.iconColumn);

        this.actionColumn = new TableColumn(6, size + 14);
        this.actionColumn.setHeaderValue("");
        this.actionColumn.setMaxWidth(size + 14);
        if (LogTable.isActionColumnShown(owner)) this.addColumn(this.actionColumn);
    }

    final void refreshColumns(boolean indexShown, boolean typeShown, boolean nameShown, boolean valueShown, boolean infoShown, boolean iconShown, boolean actionShown) {
        if (LogTable.isActionColumnShown(this.owner)) this.removeColumn(this.actionColumn);
        if (LogTable.isIconColumnShown(this.owner)) this.removeColumn(this.iconColumn);
        if (LogTable.isInfoColumnShown(this.owner)) this.removeColumn(this.infoColumn);
        if (LogTable.isValueColumnShown(this.owner)) this.removeColumn(this.valueColumn);
        if (LogTable.isNameColumnShown(this.owner)) this.removeColumn(this.nameColumn);
        if (LogTable.isTypeColumnShown(this.owner)) this.removeColumn(this.typeColumn);
        if (LogTable.isIndexColumnShown(this.owner)) this.removeColumn(this.indexColumn);

        LogTable.setIndexColumnShown(this.owner, indexShown);
        LogTable.setTypeColumnShown(this.owner, typeShown);
        LogTable.setNameColumnShown(this.owner, nameShown);
        LogTable.setValueColumnShown(this.owner, valueShown);
        LogTable.setInfoColumnShown(this.owner, infoShown);
        LogTable.setIconColumnShown(this.owner, iconShown);
        LogTable.setActionColumnShown(this.owner, actionShown);

        if (LogTable.isIndexColumnShown(this.owner)) this.addColumn(this.indexColumn);
        if (LogTable.isTypeColumnShown(this.owner)) this.addColumn(this.typeColumn);
        if (LogTable.isNameColumnShown(this.owner)) this.addColumn(this.nameColumn);
        if (LogTable.isValueColumnShown(this.owner)) this.addColumn(this.valueColumn);
        if (LogTable.isInfoColumnShown(this.owner)) this.addColumn(this.infoColumn);
        if (LogTable.isIconColumnShown(this.owner)) this.addColumn(this.iconColumn);
        if (LogTable.isActionColumnShown(this.owner)) this.addColumn(this.actionColumn);
    }

    private static String[] strings = new String[5];
    static {
        char[] chars = "\u001a\u0013\u0012\u0009\u003c\u002c".toCharArray(); // "Source"
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 73;
                    break;
                case 1:
                    chars[i] ^= 124;
                    break;
                case 2:
                    chars[i] ^= 103;
                    break;
                case 3:
                    chars[i] ^= 123;
                    break;
                default:
                    chars[i] ^= 95;
                    break;
            }
        }
        strings[0] = new String(chars).intern();
        chars = "\u0004\u0019\u0014\u0008\u003e\u002e\u0019".toCharArray(); // "Message"
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 73;
                    break;
                case 1:
                    chars[i] ^= 124;
                    break;
                case 2:
                    chars[i] ^= 103;
                    break;
                case 3:
                    chars[i] ^= 123;
                    break;
                default:
                    chars[i] ^= 95;
                    break;
            }
        }
        strings[1] = new String(chars).intern();
        chars = "\u001d\u0015\n\u001e".toCharArray(); // "Time"
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 73;
                    break;
                case 1:
                    chars[i] ^= 124;
                    break;
                case 2:
                    chars[i] ^= 103;
                    break;
                case 3:
                    chars[i] ^= 123;
                    break;
                default:
                    chars[i] ^= 95;
                    break;
            }
        }
        strings[2] = new String(chars).intern();
        chars = "\u001d\u0014\u0015\u001e\u003e\u002d".toCharArray(); // "Thread"
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 73;
                    break;
                case 1:
                    chars[i] ^= 124;
                    break;
                case 2:
                    chars[i] ^= 103;
                    break;
                case 3:
                    chars[i] ^= 123;
                    break;
                default:
                    chars[i] ^= 95;
                    break;
            }
        }
        strings[3] = new String(chars).intern();
        chars = "\u0005\u0013\u0004\u001a\u002b\u0020\u0013\u0009".toCharArray(); // "Location"
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 73;
                    break;
                case 1:
                    chars[i] ^= 124;
                    break;
                case 2:
                    chars[i] ^= 103;
                    break;
                case 3:
                    chars[i] ^= 123;
                    break;
                default:
                    chars[i] ^= 95;
                    break;
            }
        }
        strings[4] = new String(chars).intern();
    }
}
