package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class SourceTabsMenuListener implements ActionListener {
    final SourceViewPanel owner;

    private SourceTabsMenuListener(SourceViewPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JMenuItem source = (JMenuItem) event.getSource();
            if (source == SourceViewPanel.getCloseItem(this.owner)) {
                SourceViewPanel.closeCurrentTab(this.owner);
            } else if (source == SourceViewPanel.getCloseOthersItem(this.owner)) {
                SourceViewPanel.closeOtherTabs(this.owner);
            } else if (source == SourceViewPanel.getCloseAllItem(this.owner)) {
                SourceViewPanel.closeAllTabs(this.owner);
            } else if (source == SourceViewPanel.getHelpItem(this.owner)) {
                SourceViewPanel.getContext(this.owner).getController().execute(texts);
            } else if (source == SourceViewPanel.getRemoveBreakpointsItem(this.owner)) {
                SourceViewPanel.removeFileBreakpoints(this.owner);
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    private static String texts;

    // Decodes the masked text.
    static {
        char[] chars;
        int length = (chars = "\u0046\u007d\u0040\u0075\u000f\u0050".toCharArray()).length; // "source"
        int index = -1;
        int total = length;
        char[] buffer = chars;

        while ((length = total) > ++index) {
            chars = buffer;
            int position = index;
            char current = chars[index];
            int key;
            switch (index % 5) {
                case 0:
                    key = 53;
                    break;
                case 1:
                    key = 18;
                    break;
                case 2:
                    key = 53;
                    break;
                case 3:
                    key = 7;
                    break;
                default:
                    key = 108;
            }

            chars[position] = (char) (current ^ key);
        }

        texts = (new String(buffer)).intern();
        int decodedLength = length;
    }

    SourceTabsMenuListener(SourceViewPanel owner, SourceViewAccess access) {
        this(owner);
    }
}
