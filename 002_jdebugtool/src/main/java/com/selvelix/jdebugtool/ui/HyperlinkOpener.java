package com.selvelix.jdebugtool.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkOpener implements HyperlinkListener {
    final InfoPanel owner;

    private HyperlinkOpener(InfoPanel owner) {
        this.owner = owner;
    }

    public void hyperlinkUpdate(HyperlinkEvent event) {
        try {
            if (event.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                Launcher.open(url);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    private static String url;
    static {
        char[] chars = "".toCharArray();
        for (int i = 0, length = chars.length; i < length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= 102;
                    break;
                case 1:
                    chars[i] ^= 122;
                    break;
                case 2:
                    chars[i] ^= 123;
                    break;
                case 3:
                    chars[i] ^= 43;
                    break;
                default:
                    chars[i] ^= 54;
                    break;
            }
        }
        url = new String(chars).intern();
    }
}
