package com.selvelix.jdebugtool.ui;

import javax.swing.JEditorPane;

// A message with the link to the JDebugTool web site, which opens in the browser.
final class InfoPanel extends JEditorPane {

    InfoPanel(String text) {
        super("text/html", "<html>" + text + "<br><a href=\"http://www.debugtools.com\">www.debugtools.com</a></html>");
        setEditable(false);
        setOpaque(false);
        addHyperlinkListener(new HyperlinkOpener(this));
    }
}
