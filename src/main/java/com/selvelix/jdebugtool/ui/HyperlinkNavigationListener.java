package com.selvelix.jdebugtool.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HyperlinkNavigationListener implements HyperlinkListener {
    final HelpPanel owner;

    public void hyperlinkUpdate(HyperlinkEvent e) {
        try {
            if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED) {
                return;
            }
            String href = e.getDescription();
            if (href.startsWith(strings[1])) {
                if (Launcher.isBrowserAvailable()) {
                    Launcher.openUrl(href);
                }
                return;
            }
            int idx = href.length();
            int idx2 = href.lastIndexOf('#');
            if (idx2 > 0) {
                idx = idx2;
            }
            idx2 = idx - 5;
            href = href.substring(0, idx2);
            if (href.startsWith(strings[0])) {
                href = href.substring(3);
                if (HelpPanel.getCurrentPath(owner).length() > 0) {
                    HelpPanel.setCurrentPath(owner, "");
                }
            }
            String topic;
            if (HelpPanel.getCurrentPath(owner).length() > 0) {
                topic = HelpPanel.getCurrentPath(owner) + '/' + href;
            }
            else {
                topic = href;
            }
            topic = topic.replace('/', '.');
            HelpPanel.getNavigator(owner).navigate(topic);
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    private HyperlinkNavigationListener(HelpPanel helpPanel) {
        this.owner = helpPanel;
    }

    HyperlinkNavigationListener(HelpPanel helpPanel,HelpPanelAccess access) {
        this(helpPanel);
    }

    private static String[] strings;
    // Decodes the obfuscated string table
    static {
        String[] _tmp = new String[2];
        char[] chars0 = "\u0075\u000b\u001d".toCharArray(); // "../"
        mixMethod0(chars0);
        _tmp[0] = new String(chars0).intern();
        char[] chars1 = "\u0033\u0051\u0046\u002d".toCharArray(); // "http"
        mixMethod1(chars1);
        _tmp[1] = new String(chars1).intern();
        strings = _tmp;
    }

    private static void mixMethod0(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 91; break;
                case 1: n4 = 37; break;
                case 2: n4 = 50; break;
                case 3: n4 = 93; break;
                default: n4 = 88; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }

    private static void mixMethod1(char[] val) {
        for (int n1 = val.length, n2 = 0; n2 < n1; n2++) {
            int n3 = n2 % 5;
            int n4;
            switch (n3) {
                case 0: n4 = 91; break;
                case 1: n4 = 37; break;
                case 2: n4 = 50; break;
                case 3: n4 = 93; break;
                default: n4 = 88; break;
            }
            val[n2] = (char)(val[n2] ^ n4);
        }
    }
}
