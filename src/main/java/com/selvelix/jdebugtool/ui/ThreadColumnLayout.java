package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class ThreadColumnLayout extends DefaultTableColumnModel {

    final ThreadsPanel owner;

    private TableColumn firstColumn;

    private TableColumn secondColumn;

    private TableColumn thirdColumn;

    private TableColumn fourthColumn;

    private TableColumn fifthColumn;

    private TableColumn sixthColumn;

    ThreadColumnLayout(ThreadsPanel owner) {
        this.owner = owner;
        StatusCellRenderer valueRenderer = new StatusCellRenderer(owner, null);

        int frozenW = LayoutMetrics.getBaseWidth() + 20;

        firstColumn = new TableColumn(0, frozenW);
        firstColumn.setHeaderValue(ThreadColumnLayout.strings[0]);
        if (ThreadsPanel.isIdColumnShown(this.owner)) {
            addColumn(firstColumn);
        }
        secondColumn = new TableColumn(1);
        secondColumn.setHeaderValue(ThreadColumnLayout.strings[1]);
        secondColumn.setCellRenderer(valueRenderer);
        if (ThreadsPanel.isNameColumnShown(this.owner)) {
            addColumn(secondColumn);
        }
        thirdColumn = new TableColumn(2);
        thirdColumn.setHeaderValue(ThreadColumnLayout.strings[3]);
        thirdColumn.setCellRenderer(new ThreadsPanelStatusRenderer(owner, null));
        if (ThreadsPanel.isValueColumnShown(this.owner)) {
            addColumn(thirdColumn);
        }
        fourthColumn = new TableColumn(3);
        fourthColumn.setHeaderValue(ThreadColumnLayout.strings[2]);
        fourthColumn.setCellRenderer(valueRenderer);
        if (ThreadsPanel.isDetailColumnShown(this.owner)) {
            addColumn(fourthColumn);
        }
        int fixedW = LayoutMetrics.getBaseWidth() + 10;
        fifthColumn = new TableColumn(4, fixedW);
        fifthColumn.setMaxWidth(fixedW);
        fifthColumn.setHeaderValue("");
        if (ThreadsPanel.isActionColumnShown(this.owner)) {
            addColumn(fifthColumn);
        }
        fixedW = LayoutMetrics.getBaseWidth() + 10;
        sixthColumn = new TableColumn(5, fixedW);
        sixthColumn.setMaxWidth(fixedW);
        sixthColumn.setHeaderValue("");
        if (ThreadsPanel.isExtraColumnShown(this.owner)) {
            addColumn(sixthColumn);
        }
    }

    final void applyOptions(boolean idShown, boolean nameShown, boolean valueShown, boolean detailShown, boolean actionShown, boolean extraShown) {
        if (ThreadsPanel.isExtraColumnShown(this.owner)) {
            removeColumn(sixthColumn);
        }
        if (ThreadsPanel.isActionColumnShown(this.owner)) {
            removeColumn(fifthColumn);
        }
        if (ThreadsPanel.isDetailColumnShown(this.owner)) {
            removeColumn(fourthColumn);
        }
        if (ThreadsPanel.isValueColumnShown(this.owner)) {
            removeColumn(thirdColumn);
        }
        if (ThreadsPanel.isNameColumnShown(this.owner)) {
            removeColumn(secondColumn);
        }
        if (ThreadsPanel.isIdColumnShown(this.owner)) {
            removeColumn(firstColumn);
        }
        ThreadsPanel.setIdColumnShown(this.owner, idShown);
        ThreadsPanel.setNameColumnShown(this.owner, nameShown);
        boolean needStateRefresh = ThreadsPanel.isValueColumnShown(this.owner) != valueShown;
        ThreadsPanel.setValueColumnShown(this.owner, valueShown);
        ThreadsPanel.setDetailColumnShown(this.owner, detailShown);
        ThreadsPanel.setActionColumnShown(this.owner, actionShown);
        ThreadsPanel.setExtraColumnShown(this.owner, extraShown);
        if (ThreadsPanel.isIdColumnShown(this.owner)) {
            addColumn(firstColumn);
        }
        if (ThreadsPanel.isNameColumnShown(this.owner)) {
            addColumn(secondColumn);
        }
        if (ThreadsPanel.isValueColumnShown(this.owner)) {
            addColumn(thirdColumn);
        }
        if (ThreadsPanel.isDetailColumnShown(this.owner)) {
            addColumn(fourthColumn);
        }
        if (ThreadsPanel.isActionColumnShown(this.owner)) {
            addColumn(fifthColumn);
        }
        if (ThreadsPanel.isExtraColumnShown(this.owner)) {
            addColumn(sixthColumn);
        }
        if (needStateRefresh) {
            ThreadsPanel.getSession(this.owner).setThreadStatusShown(ThreadsPanel.isValueColumnShown(this.owner));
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
