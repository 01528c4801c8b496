package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener8 implements ActionListener {
    final ButtonPanel6 owner;

    private MenuActionListener8(ButtonPanel6 owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JMenuItem source = (JMenuItem) event.getSource();
            if (source == ButtonPanel6.getCloseItem(this.owner)) {
                ButtonPanel6.closeCurrentTab(this.owner);
            } else if (source == ButtonPanel6.getCloseOthersItem(this.owner)) {
                ButtonPanel6.closeOtherTabs(this.owner);
            } else if (source == ButtonPanel6.getCloseAllItem(this.owner)) {
                ButtonPanel6.closeAllTabs(this.owner);
            } else if (source == ButtonPanel6.getHelpItem(this.owner)) {
                ButtonPanel6.getContext(this.owner).getController().execute(texts);
            } else if (source == ButtonPanel6.getRemoveBreakpointsItem(this.owner)) {
                ButtonPanel6.removeFileBreakpoints(this.owner);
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

    MenuActionListener8(ButtonPanel6 owner, ReloadHelper helper) {
        this(owner);
    }
}
