package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class RunControlButtonListener implements ActionListener {
    final RunControlDialog owner;

    public final void actionPerformed(ActionEvent evt) {
        try {
            JButton button = (JButton)evt.getSource();
            if (button == RunControlDialog.getRunButton(owner)) {
                owner.run();
            }
            else if (button == RunControlDialog.getStopButton(owner)) {
                RunControlDialog.stop(owner);
            }
            else if (button == RunControlDialog.getPauseButton(owner)) {
                RunControlDialog.pause(owner);
            }
            else if (button == RunControlDialog.getEditorButton(owner)) {
                RunControlDialog.copy(text);
            }
            else if (button == RunControlDialog.getResetButton(owner)) {
                RunControlDialog.reset(owner);
            }
            else if (button == RunControlDialog.getCloseButton(owner)) {
                RunControlDialog.close(owner);
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private RunControlButtonListener(RunControlDialog dialog) {
        this.owner = dialog;
    }

    RunControlButtonListener(RunControlDialog dialog,RunControlWindowAccess tag) {
        this(dialog);
    }

    private static String text;
    // Decodes the obfuscated text
    static {
        char[] chars = "\u0051\u004d\u001d\u0072\n\u0008\u0040\u0013\u0075\u005e\u0016\u0048\r\u0067\u0059\u0008\u005e\u001b\u0079\u0017\u000c\u0043\u0008\u0063\u0059\u0018\u0058\u0025\u0064\u000b\u001f\u0047\u001f\u0063\u0048\u000f\u0049\u0008\u0061\u0001\u000e\u0011\u0003\u003b\u0017\u0009\u005f\n\u0072\n\u0018\u0011\u0014\u003b\u0005\u0018\u0048\u0008\u0072\u0017\u000f\u0011\u0042\u0027\u0054\u004c".toCharArray(); // "-agentlib:jdwp=transport=dt_socket,server=y,suspend=n,address=8000"
        mixMethod0(chars);
        text = new String(chars).intern();
    }

    private static void mixMethod0(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 124; break;
                case 1: n4 = 44; break;
                case 2: n4 = 122; break;
                case 3: n4 = 23; break;
                default: n4 = 100; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }
}
