package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class InspectorTabPopupMenuListener implements ActionListener {
    final TabbedWindow owner;

    public final void actionPerformed(ActionEvent evt) {
        try {
            JMenuItem source = (JMenuItem)evt.getSource();
            if (source == TabbedWindow.getCloseTabItem(owner)) {
                owner.closeCurrentTab();
            }
            else if (source == TabbedWindow.getCloseOtherTabsItem(owner)) {
                owner.closeOthers();
            }
            else if (source == TabbedWindow.getCloseAllTabsItem(owner)) {
                owner.closeAllTabs();
            }
            else if (source == TabbedWindow.getHelpItem(owner)) {
                TabbedWindow.getOwner(owner).getController().execute(text);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private InspectorTabPopupMenuListener(TabbedWindow window) {
        this.owner = window;
    }

    InspectorTabPopupMenuListener(TabbedWindow window,MainMenuTag tag) {
        this(window);
    }

    private static String text;
    // Decodes the obfuscated text
    static {
        char[] chars = "\u0030\u001b\u003a\u0059\u0078\u003a\u0001\u0026\u005b".toCharArray(); // "inspector"
        mixMethod0(chars);
        text = new String(chars).intern();
    }

    private static void mixMethod0(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 89; break;
                case 1: n4 = 117; break;
                case 2: n4 = 73; break;
                case 3: n4 = 41; break;
                default: n4 = 29; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }
}
