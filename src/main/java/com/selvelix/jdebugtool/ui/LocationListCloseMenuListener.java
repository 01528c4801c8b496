package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class LocationListCloseMenuListener implements ActionListener {
    final RecordPanel owner;
    private static String command = decode("\u004a\"\u0011\u0045\u0065\u004f\"\u001c\u0057"); // "locations"

    LocationListCloseMenuListener(RecordPanel owner) {
        this.owner = owner;
    }

    // Reverses the XOR encoding applied to the string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 38;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 114;
                    break;
                case 3:
                    key = 36;
                    break;
                default:
                    key = 17;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JMenuItem item = (JMenuItem) event.getSource();
            if (item == RecordPanel.getUnsortItem(owner)) {
                RecordPanel.runReselectRow(owner);
            } else if (item == RecordPanel.getHelpItem(owner)) {
                RecordPanel.getSession(owner).getController().execute(command);
            } else if (item == RecordPanel.getCloseItem(owner)) {
                RecordPanel.close(owner);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
