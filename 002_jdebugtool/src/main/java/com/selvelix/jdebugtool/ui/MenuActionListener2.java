package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MenuActionListener2 implements ActionListener {
    final ButtonPanel2 owner;

    private MenuActionListener2(ButtonPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JMenuItem source = (JMenuItem)event.getSource();
            if (source == ButtonPanel2.getOpenItem(this.owner)) {
                ButtonPanel2.openSelection(this.owner);
            } else if (source == ButtonPanel2.getHelpItem(this.owner)) {
                ButtonPanel2.getApplication(this.owner).getController().execute(command);
            } else if (source == ButtonPanel2.getUncheckItem(this.owner)) {
                ButtonPanel2.setAllChecked(this.owner, false);
            } else if (source == ButtonPanel2.getCheckItem(this.owner)) {
                ButtonPanel2.setAllChecked(this.owner, true);
            } else if (source == ButtonPanel2.getRefreshItem(this.owner)) {
                ButtonPanel2.refresh(this.owner);
            } else if (source == ButtonPanel2.getCopyItem(this.owner)) {
                ButtonPanel2.copySelection(this.owner);
            } else if (source == ButtonPanel2.getClearItem(this.owner)) {
                ButtonPanel2.clear(this.owner);
            } else if (source == ButtonPanel2.getRemoveItem(this.owner)) {
                ButtonPanel2.removeSelection(this.owner);
            } else if (source == ButtonPanel2.getDetailsItem(this.owner)) {
                ButtonPanel2.showDetails(this.owner);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    // Reachable from the owner; the marker argument is unused.
    MenuActionListener2(ButtonPanel2 owner, ViewStub marker) {
        this(owner);
    }

    private static String command;
    static {
        char[] chars = "\u006e\u007c\u002c\u0062\u0055\u0064\u0066\u0030\u0060".toCharArray(); // "inspector"
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 7;
                    break;
                case 1:
                    chars[i] ^= 18;
                    break;
                case 2:
                    chars[i] ^= 95;
                    break;
                case 3:
                    chars[i] ^= 18;
                    break;
                default:
                    chars[i] ^= 48;
                    break;
            }
        }
        command = new String(chars).intern();
    }
}
