package com.selvelix.jdebugtool.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkOpener implements HyperlinkListener {
    final InfoPanel owner;

    HyperlinkOpener(InfoPanel owner) {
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
        char[] chars = "\u000e\u000e\u000f\u005b\u000c\u0049\u0055\u000c\\\u0041\u0048\u001e\u001e\u0049\u0043\u0001\u000e\u0014\u0044\u005a\u0015\u0054\u0018\u0044\u005b".toCharArray(); // "http://www.debugtools.com"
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
