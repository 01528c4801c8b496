package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CommandActionListener implements ActionListener {
    final LocalsPanel owner;

    private CommandActionListener(LocalsPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            LocalsPanel.getContext(this.owner).getController().execute(command);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    CommandActionListener(LocalsPanel owner, LocalsPanelListenerAccess marker) {
        this(owner);
    }

    private static String command;
    static {
        char[] chars = "\"\u0052\u0026\u0005\u001f\u003d".toCharArray(); // "locals"
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 78;
                    break;
                case 1:
                    chars[i] ^= 61;
                    break;
                case 2:
                    chars[i] ^= 69;
                    break;
                case 3:
                    chars[i] ^= 100;
                    break;
                default:
                    chars[i] ^= 115;
                    break;
            }
        }
        command = new String(chars).intern();
    }
}
