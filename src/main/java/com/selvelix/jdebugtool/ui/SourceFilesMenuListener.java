package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class SourceFilesMenuListener implements ActionListener {
    final SourceFilesPanel owner;

    public void actionPerformed(ActionEvent evt) {
        try {
            JMenuItem source = (JMenuItem)evt.getSource();
            if (source == SourceFilesPanel.getRefreshItem(owner)) {
                owner.refresh(false);
            }
            else if (source == SourceFilesPanel.getOpenItem(owner)) {
                SourceFilesPanel.runOpen(owner);
            }
            else if (source == SourceFilesPanel.getExpandAllItem(owner)) {
                SourceFilesPanel.runExpandAll(owner);
            }
            else if (source == SourceFilesPanel.getCollapseAllItem(owner)) {
                SourceFilesPanel.runCollapseAll(owner);
            }
            else if (source == SourceFilesPanel.getHelpItem(owner)) {
                SourceFilesPanel.getContext(owner).getController().execute(text);
            }
            else if (source == SourceFilesPanel.getRefreshAllItem(owner)) {
                SourceFilesPanel.refreshAll(owner);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private SourceFilesMenuListener(SourceFilesPanel filesPanel) {
        this.owner = filesPanel;
    }

    SourceFilesMenuListener(SourceFilesPanel filesPanel,FileChooserHelperTag nullCheck) {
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
