package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class InspectorHelpButtonListener implements ActionListener {
    private static final String command = decode("\u0037\u0051\u0072\u001f\u0075\u003d\u004b\u006e\u001d"); // "inspector"
    final ObjectInspectorPanel panel;


    private InspectorHelpButtonListener(ObjectInspectorPanel panel) {
        this.panel = panel;
    }

    // strings are stored XOR-masked with a five-byte key
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 94;
                    break;
                case 1:
                    key = 63;
                    break;
                case 2:
                    key = 1;
                    break;
                case 3:
                    key = 111;
                    break;
                default:
                    key = 16;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            ObjectInspectorPanel.getContext(this.panel).getController().execute(command);
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ InspectorHelpButtonListener(ObjectInspectorPanel panel, InspectorListenerAccess access) {
        this(panel);
    }
}
