package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class DialogButtonListener implements ActionListener {
    final ButtonDialog owner;

    private DialogButtonListener(ButtonDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JButton source = (JButton)event.getSource();
            if (source == ButtonDialog.getOkButton(this.owner)) {
                ButtonDialog.confirm(this.owner);
            } else if (source == ButtonDialog.getCancelButton(this.owner)) {
                this.owner.cancel();
            } else if (source == ButtonDialog.getHelpButton(this.owner)) {
                ButtonDialog.getApplication(this.owner).getHelp().showTopic(command);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    // Reachable from the owner; the marker argument is unused.
    DialogButtonListener(ButtonDialog owner, EmptyMarkerTwo marker) {
        this(owner);
    }

    private static String command;
    static {
        char[] chars = "".toCharArray();
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 5;
                    break;
                case 1:
                    chars[i] ^= 102;
                    break;
                case 2:
                    chars[i] ^= 92;
                    break;
                case 3:
                    chars[i] ^= 31;
                    break;
                default:
                    chars[i] ^= 74;
                    break;
            }
        }
        command = new String(chars).intern();
    }
}
