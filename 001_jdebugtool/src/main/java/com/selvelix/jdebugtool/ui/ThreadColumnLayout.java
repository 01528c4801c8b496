package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ThreadColumnLayout extends DefaultTableColumnModel {

    final DebugPanel owner;

    private TableColumn firstColumn;

    private TableColumn secondColumn;

    private TableColumn thirdColumn;

    private TableColumn fourthColumn;

    private TableColumn fifthColumn;

    private TableColumn sixthColumn;

    ThreadColumnLayout(DebugPanel owner) {
        this.owner = owner;
        StatusCellRenderer valueRenderer = new StatusCellRenderer(owner, null);

        int frozenW = LayoutMetrics.getBaseWidth() + 20;

        firstColumn = new TableColumn(0, frozenW);
        firstColumn.setHeaderValue(ThreadColumnLayout.strings[0]);
        if (DebugPanel.isIdColumnShown(this.owner)) {
            addColumn(firstColumn);
        }
        secondColumn = new TableColumn(1);
        secondColumn.setHeaderValue(ThreadColumnLayout.strings[1]);
        secondColumn.setCellRenderer(valueRenderer);
        if (DebugPanel.isNameColumnShown(this.owner)) {
            addColumn(secondColumn);
        }
        thirdColumn = new TableColumn(2);
        thirdColumn.setHeaderValue(ThreadColumnLayout.strings[3]);
        thirdColumn.setCellRenderer(new StatusCellRenderer2(owner, null));
        if (DebugPanel.isValueColumnShown(this.owner)) {
            addColumn(thirdColumn);
        }
        fourthColumn = new TableColumn(3);
        fourthColumn.setHeaderValue(ThreadColumnLayout.strings[2]);
        fourthColumn.setCellRenderer(valueRenderer);
        if (DebugPanel.isDetailColumnShown(this.owner)) {
            addColumn(fourthColumn);
        }
        int fixedW = LayoutMetrics.getBaseWidth() + 10;
        fifthColumn = new TableColumn(4, fixedW);
        fifthColumn.setMaxWidth(fixedW);
        fifthColumn.setHeaderValue("");
        if (DebugPanel.isActionColumnShown(this.owner)) {
            addColumn(fifthColumn);
        }
        fixedW = LayoutMetrics.getBaseWidth() + 10;
        sixthColumn = new TableColumn(5, fixedW);
        sixthColumn.setMaxWidth(fixedW);
        sixthColumn.setHeaderValue("");
        if (DebugPanel.isExtraColumnShown(this.owner)) {
            addColumn(sixthColumn);
        }
    }

    final void applyOptions(boolean idShown, boolean nameShown, boolean valueShown, boolean detailShown, boolean actionShown, boolean extraShown) {
        if (DebugPanel.isExtraColumnShown(this.owner)) {
            removeColumn(sixthColumn);
        }
        if (DebugPanel.isActionColumnShown(this.owner)) {
            removeColumn(fifthColumn);
        }
        if (DebugPanel.isDetailColumnShown(this.owner)) {
            removeColumn(fourthColumn);
        }
        if (DebugPanel.isValueColumnShown(this.owner)) {
            removeColumn(thirdColumn);
        }
        if (DebugPanel.isNameColumnShown(this.owner)) {
            removeColumn(secondColumn);
        }
        if (DebugPanel.isIdColumnShown(this.owner)) {
            removeColumn(firstColumn);
        }
        DebugPanel.setIdColumnShown(this.owner, idShown);
        DebugPanel.setNameColumnShown(this.owner, nameShown);
        boolean needStateRefresh = DebugPanel.isValueColumnShown(this.owner) != valueShown;
        DebugPanel.setValueColumnShown(this.owner, valueShown);
        DebugPanel.setDetailColumnShown(this.owner, detailShown);
        DebugPanel.setActionColumnShown(this.owner, actionShown);
        DebugPanel.setExtraColumnShown(this.owner, extraShown);
        if (DebugPanel.isIdColumnShown(this.owner)) {
            addColumn(firstColumn);
        }
        if (DebugPanel.isNameColumnShown(this.owner)) {
            addColumn(secondColumn);
        }
        if (DebugPanel.isValueColumnShown(this.owner)) {
            addColumn(thirdColumn);
        }
        if (DebugPanel.isDetailColumnShown(this.owner)) {
            addColumn(fourthColumn);
        }
        if (DebugPanel.isActionColumnShown(this.owner)) {
            addColumn(fifthColumn);
        }
        if (DebugPanel.isExtraColumnShown(this.owner)) {
            addColumn(sixthColumn);
        }
        if (needStateRefresh) {
            DebugPanel.getSession(this.owner).setThreadStatusShown(DebugPanel.isValueColumnShown(this.owner));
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
