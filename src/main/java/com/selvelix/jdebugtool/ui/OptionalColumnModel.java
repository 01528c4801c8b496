package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class OptionalColumnModel extends DefaultTableColumnModel
{
    private TableColumn nameColumn;
    private TableColumn typeColumn;
    private TableColumn valueColumn;
    final void applyColumns(boolean showName, boolean showType, boolean showValue)
    {
        if(ThisFieldsPanel.isValueColumnShown(this.owner))
            removeColumn(valueColumn);
        if(ThisFieldsPanel.isTypeColumnShown(this.owner))
            removeColumn(typeColumn);
        if(ThisFieldsPanel.isNameColumnShown(this.owner))
            removeColumn(nameColumn);
        ThisFieldsPanel.setNameColumnShown(this.owner, showName);
        ThisFieldsPanel.setTypeColumnShown(this.owner, showType);
        ThisFieldsPanel.setValueColumnShown(this.owner, showValue);
        if(ThisFieldsPanel.isNameColumnShown(this.owner))
            addColumn(nameColumn);
        if(ThisFieldsPanel.isValueColumnShown(this.owner))
            addColumn(valueColumn);
        if(ThisFieldsPanel.isTypeColumnShown(this.owner))
            addColumn(typeColumn);
    }

    OptionalColumnModel(ThisFieldsPanel panel)
    {
        nameColumn = new TableColumn(0);
        owner = panel;
        nameColumn.setHeaderValue(strings[0]);
        if(ThisFieldsPanel.isNameColumnShown(panel))
            addColumn(nameColumn);
        valueColumn = new TableColumn(1);
        valueColumn.setHeaderValue(strings[2]);
        valueColumn.setCellRenderer(new HighlightCellRenderer(panel));
        if(ThisFieldsPanel.isValueColumnShown(panel))
            addColumn(valueColumn);
        typeColumn = new TableColumn(2);
        typeColumn.setHeaderValue(strings[1]);
        typeColumn.setCellRenderer(new ValueCellRenderer(panel, null));
        if(ThisFieldsPanel.isTypeColumnShown(panel))
            addColumn(typeColumn);
    }

    final ThisFieldsPanel owner;

    private static String[] strings;

    // Decodes the XOR-masked string table
    static {
        char temp_array[];
        char temp;

        int i;

        final String temp_strings[] = new String[3];

        temp_array = "\u0013\u000e\r\u0038".toCharArray(); // "Name"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x5D;
                    break;
                case 1:
                    temp ^= 0x6F;
                    break;
                case 2:
                    temp ^= 0x60;
                    break;
                case 3:
                    temp ^= 0x5D;
                    break;
                case 4:
                    temp ^= 0x6D;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[0] = new String(temp_array).intern();

        temp_array = "\u0009\u0016\u0010\u0038".toCharArray(); // "Type"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x5D;
                    break;
                case 1:
                    temp ^= 0x6F;
                    break;
                case 2:
                    temp ^= 0x60;
                    break;
                case 3:
                    temp ^= 0x5D;
                    break;
                case 4:
                    temp ^= 0x6D;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[1] = new String(temp_array).intern();

        temp_array = "\u000b\u000e\u000c\u0028\u0008".toCharArray(); // "Value"
        for (i = 0; i < temp_array.length; i++) {
            temp = temp_array[i];

            switch (i % 5) {
                case 0:
                    temp ^= 0x5D;
                    break;
                case 1:
                    temp ^= 0x6F;
                    break;
                case 2:
                    temp ^= 0x60;
                    break;
                case 3:
                    temp ^= 0x5D;
                    break;
                case 4:
                    temp ^= 0x6D;
                    break;
            }
            temp_array[i] = temp;
        }

        temp_strings[2] = new String(temp_array).intern();

        strings = temp_strings;
    }

}
