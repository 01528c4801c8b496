package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener10 implements ActionListener {

    final CellStyleSource owner;

    private MenuActionListener10(CellStyleSource owner0) {
        this.owner = owner0;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            JMenuItem menuItem = (JMenuItem)e.getSource();
            if (menuItem == CellStyleSource.getCopyItem(owner)) {
                CellStyleSource.copySelected(owner);
            } else if (menuItem == CellStyleSource.getDeleteItem(owner)) {
                CellStyleSource.deleteSelected(owner);
            } else if (menuItem == CellStyleSource.getOpenItem(owner)) {
                CellStyleSource.getSession(owner).getNavigator().navigateTo(navigationTarget);
            } else if (menuItem == CellStyleSource.getRefreshItem(owner)) {
                CellStyleSource.refresh(owner);
            } else if (menuItem == CellStyleSource.getCloseItem(owner)) {
                CellStyleSource.close(owner);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    MenuActionListener10(CellStyleSource owner0, CellStyleSourceAccess access) {
        this(owner0);
    }

    private static String navigationTarget = decode("");

    // XORs each character with a key repeating every five characters.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
            case 0:
                key = 18;
                break;
            case 1:
                key = 17;
                break;
            case 2:
                key = 127;
                break;
            case 3:
                key = 9;
                break;
            default:
                key = 17;
                break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
