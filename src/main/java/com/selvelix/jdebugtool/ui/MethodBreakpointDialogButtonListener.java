package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class MethodBreakpointDialogButtonListener implements ActionListener {
    final MethodBreakpointDialog owner;
    private static String command = decode("\u0023\u0006\u0060\u000f\u0018\u0031\u001b\u006c\u0000\u0007\u0032"); // "breakpoints"

    MethodBreakpointDialogButtonListener(MethodBreakpointDialog owner) {
        this.owner = owner;
    }

    // Reverses the XOR encoding applied to the string constant.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 116;
                    break;
                case 2:
                    key = 5;
                    break;
                case 3:
                    key = 110;
                    break;
                default:
                    key = 115;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JButton button = (JButton) event.getSource();
            if (button == MethodBreakpointDialog.getCancelButton(owner)) {
                MethodBreakpointDialog.onCancel(owner);
            } else if (button == MethodBreakpointDialog.getApplyButton(owner)) {
                owner.apply();
            } else if (button == MethodBreakpointDialog.getCommandButton(owner)) {
                MethodBreakpointDialog.getController(owner).getController().execute(command);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
