package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ColumnLayout extends DefaultTableColumnModel {

    final ColumnOptions owner;

    private TableColumn firstColumn;

    private TableColumn secondColumn;

    private TableColumn thirdColumn;

    private TableColumn fourthColumn;

    private TableColumn fifthColumn;

    private TableColumn sixthColumn;

    ColumnLayout(ColumnOptions owner) {
        this.owner = owner;
        ValueCellRenderer valueRenderer = new ValueCellRenderer(owner, null);

        int frozenW = Defaults.baseWidth() + 20;

        firstColumn = new TableColumn(0, frozenW);
        firstColumn.setHeaderValue(ColumnLayout.strings[0]);
        if (ColumnOptions.isFirstVisible(this.owner)) {
            addColumn(firstColumn);
        }
        secondColumn = new TableColumn(1);
        secondColumn.setHeaderValue(ColumnLayout.strings[1]);
        secondColumn.setCellRenderer(valueRenderer);
        if (ColumnOptions.isSecondVisible(this.owner)) {
            addColumn(secondColumn);
        }
        thirdColumn = new TableColumn(2);
        thirdColumn.setHeaderValue(ColumnLayout.strings[3]);
        thirdColumn.setCellRenderer(new StatusCellRenderer(owner, null));
        if (ColumnOptions.isThirdVisible(this.owner)) {
            addColumn(thirdColumn);
        }
        fourthColumn = new TableColumn(3);
        fourthColumn.setHeaderValue(ColumnLayout.strings[2]);
        fourthColumn.setCellRenderer(valueRenderer);
        if (ColumnOptions.isFourthVisible(this.owner)) {
            addColumn(fourthColumn);
        }
        int fixedW = Defaults.baseWidth() + 10;
        fifthColumn = new TableColumn(4, fixedW);
        fifthColumn.setMaxWidth(fixedW);
        fifthColumn.setHeaderValue("");
        if (ColumnOptions.isFifthVisible(this.owner)) {
            addColumn(fifthColumn);
        }
        fixedW = Defaults.baseWidth() + 10;
        sixthColumn = new TableColumn(5, fixedW);
        sixthColumn.setMaxWidth(fixedW);
        sixthColumn.setHeaderValue("");
        if (ColumnOptions.isSixthVisible(this.owner)) {
            addColumn(sixthColumn);
        }
    }

    final void applyOptions(boolean idx, boolean expr, boolean ovr, boolean tog, boolean cmp, boolean brk) {
        if (ColumnOptions.isSixthVisible(this.owner)) {
            removeColumn(sixthColumn);
        }
        if (ColumnOptions.isFifthVisible(this.owner)) {
            removeColumn(fifthColumn);
        }
        if (ColumnOptions.isFourthVisible(this.owner)) {
            removeColumn(fourthColumn);
        }
        if (ColumnOptions.isThirdVisible(this.owner)) {
            removeColumn(thirdColumn);
        }
        if (ColumnOptions.isSecondVisible(this.owner)) {
            removeColumn(secondColumn);
        }
        if (ColumnOptions.isFirstVisible(this.owner)) {
            removeColumn(firstColumn);
        }
        ColumnOptions.setFirstVisible(this.owner, idx);
        ColumnOptions.setSecondVisible(this.owner, expr);
        boolean needStateRefresh = ColumnOptions.isThirdVisible(this.owner) != ovr;
        ColumnOptions.setThirdVisible(this.owner, ovr);
        ColumnOptions.setFourthVisible(this.owner, tog);
        ColumnOptions.setFifthVisible(this.owner, cmp);
        ColumnOptions.setSixthVisible(this.owner, brk);
        if (ColumnOptions.isFirstVisible(this.owner)) {
            addColumn(firstColumn);
        }
        if (ColumnOptions.isSecondVisible(this.owner)) {
            addColumn(secondColumn);
        }
        if (ColumnOptions.isThirdVisible(this.owner)) {
            addColumn(thirdColumn);
        }
        if (ColumnOptions.isFourthVisible(this.owner)) {
            addColumn(fourthColumn);
        }
        if (ColumnOptions.isFifthVisible(this.owner)) {
            addColumn(fifthColumn);
        }
        if (ColumnOptions.isSixthVisible(this.owner)) {
            addColumn(sixthColumn);
        }
        if (needStateRefresh) {
            ColumnOptions.getTable(this.owner).setThirdVisible(ColumnOptions.isThirdVisible(this.owner));
        }
    }

    private static String[] strings;
    // XOR-decoded string table
    static {
        {
            String[] tmp = new String[4];
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 25);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 27);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 100);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 125);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 33);
                        break;
                }
            }
            tmp[0] = new String(chars).intern();
            strings = tmp;
        }
        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 25);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 27);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 100);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 125);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 33);
                        break;
                }
            }
            tmp[1] = new String(chars).intern();
            strings = tmp;
        }

        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 25);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 27);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 100);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 125);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 33);
                        break;
                }
            }
            tmp[2] = new String(chars).intern();
            strings = tmp;
        }

        {
            String[] tmp = strings;
            char[] chars = "".toCharArray();
            int len = chars.length;
            for (int i = 0; len > i; i++) {
                char c = chars[i];
                switch (i % 5) {
                    default:
                        chars[i] = (char) (c ^ 25);
                        break;
                    case 0:
                        chars[i] = (char) (c ^ 27);
                        break;
                    case 1:
                        chars[i] = (char) (c ^ 100);
                        break;
                    case 2:
                        chars[i] = (char) (c ^ 125);
                        break;
                    case 3:
                        chars[i] = (char) (c ^ 33);
                        break;
                }
            }
            tmp[3] = new String(chars).intern();
            strings = tmp;
        }
    }

}
