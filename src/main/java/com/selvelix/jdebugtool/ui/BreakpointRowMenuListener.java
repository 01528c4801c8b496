package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class BreakpointRowMenuListener implements ActionListener {

    final TablePanel owner;

    private BreakpointRowMenuListener(TablePanel breakpointList) {
        this.owner = breakpointList;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            JMenuItem menuItem = (JMenuItem)e.getSource();
            if (menuItem == TablePanel.getCopyItem(owner)) {
                TablePanel.copySelected(owner);
            } else if (menuItem == TablePanel.getDeleteItem(owner)) {
                TablePanel.deleteSelected(owner);
            } else if (menuItem == TablePanel.getHelpItem(owner)) {
                TablePanel.getContext(owner).getController().execute(navigationTarget);
            } else if (menuItem == TablePanel.getOriginalOrderItem(owner)) {
                TablePanel.refresh(owner);
            } else if (menuItem == TablePanel.getCloseItem(owner)) {
                TablePanel.close(owner);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    BreakpointRowMenuListener(TablePanel breakpointList, BreakpointListAccess access) {
        this(breakpointList);
    }

    private static String navigationTarget = decode("\u0070\u0063\u001a\u0068\u007a\u0062\u007e\u0016\u0067\u0065\u0061"); // "breakpoints"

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
