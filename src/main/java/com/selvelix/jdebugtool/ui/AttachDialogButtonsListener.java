package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class AttachDialogButtonsListener implements ActionListener {
    final AttachDialog owner;

    private AttachDialogButtonsListener(AttachDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JButton source = (JButton)event.getSource();
            if (source == AttachDialog.getOkButton(this.owner)) {
                AttachDialog.apply(this.owner);
            } else if (source == AttachDialog.getCancelButton(this.owner)) {
                this.owner.cancel();
            } else if (source == AttachDialog.getHelpButton(this.owner)) {
                AttachDialog.getContext(this.owner).getController().execute(command);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    // Reachable from the owner; the marker argument is unused.
    AttachDialogButtonsListener(AttachDialog owner, AttachDialogListenerTag marker) {
        this(owner);
    }

    private static String command;
    static {
        char[] chars = "\u006c\u0008\u0038\u007a\u0032".toCharArray(); // "index"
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
