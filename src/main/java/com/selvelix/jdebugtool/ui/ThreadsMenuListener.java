package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ThreadsMenuListener implements ActionListener {
    final ThreadsMenu owner;

    private ThreadsMenuListener(ThreadsMenu menu) {
        owner = menu;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JMenuItem item = (JMenuItem) event.getSource();
            String command = decodeCopyText();
            if (item == owner.getShowPanelItem()) {
                owner.setPanelVisible(true);
            } else if (item == owner.getHelpItem()) {
                owner.getController().execute(command);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    ThreadsMenuListener(ThreadsMenu menu, ThreadsMenuAccess access) {
        this(menu);
    }

    // Decodes the XOR-masked text handed to the clipboard
    private static String decodeCopyText() {
        char[] chars = "\u0027\u0052\u0014\u0027\u0048\u0037\u0049".toCharArray(); // "threads"
        for (int i = 0, j = chars.length; i < j; i++)
            chars[i] ^= (i % 5 == 0) ? 0x53 :
                        (i % 5 == 1) ? 0x3A :
                        (i % 5 == 2) ? 0x66 :
                        (i % 5 == 3) ? 0x42 : 0x29;
        return new String(chars).intern();
    }
}
