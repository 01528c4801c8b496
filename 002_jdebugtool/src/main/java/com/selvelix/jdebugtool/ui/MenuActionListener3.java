package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener3 implements ActionListener {
    final PopupMenu owner;

    public void actionPerformed(ActionEvent evt) {
        try {
            JMenuItem source = (JMenuItem)evt.getSource();
            if (source == PopupMenu.getRefreshItem(owner)) {
                owner.refresh(false);
            }
            else if (source == PopupMenu.getOpenItem(owner)) {
                PopupMenu.runOpen(owner);
            }
            else if (source == PopupMenu.getExpandAllItem(owner)) {
                PopupMenu.runExpandAll(owner);
            }
            else if (source == PopupMenu.getCollapseAllItem(owner)) {
                PopupMenu.runCollapseAll(owner);
            }
            else if (source == PopupMenu.getHelpItem(owner)) {
                PopupMenu.getContext(owner).getController().execute(text);
            }
            else if (source == PopupMenu.getRefreshAllItem(owner)) {
                PopupMenu.refreshAll(owner);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private MenuActionListener3(PopupMenu filesPanel) {
        this.owner = filesPanel;
    }

    MenuActionListener3(PopupMenu filesPanel,EmptyHolder5 nullCheck) {
        this(filesPanel);
    }

    private static String text;
    // Decodes the obfuscated text
    static {
        char[] chars = "\u000c\u0039\u004f\u0051\u0020".toCharArray(); // "files"
        mixMethod0(chars);
        text = new String(chars).intern();
    }

    private static void mixMethod0(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 106; break;
                case 1: n4 = 80; break;
                case 2: n4 = 35; break;
                case 3: n4 = 52; break;
                default: n4 = 83; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }
}
