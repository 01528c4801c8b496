package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// The page of the help window; a link inside it moves its help session to the topic it names.
final class HelpPanel extends JPanel {
    private final JEditorPane page = new JEditorPane();
    private final HelpSession navigator;
    // the folder of the page shown, "/"-separated, that a relative link starts from
    private String currentPath = "";

    HelpPanel(HelpSession navigator) {
        super(new BorderLayout());
        this.navigator = navigator;
        page.setEditable(false);
        page.setContentType("text/html");
        page.addHyperlinkListener(new HyperlinkNavigationListener(this, null));
        add(new JScrollPane(page), BorderLayout.CENTER);
    }

    // shows the page of a dotted topic id, help/<topic>.html beside this class; false when there is none
    final boolean setPage(String topicId) throws IOException {
        int dot = topicId.lastIndexOf('.');
        currentPath = dot < 0 ? "" : topicId.substring(0, dot).replace('.', '/');
        URL url = HelpPanel.class.getResource("help/" + topicId + ".html");
        if (url == null) {
            page.setText("<html><body><p>There is no help on \"" + topicId + "\".</p></body></html>");
            return false;
        }
        page.getDocument().putProperty("stream", null);
        page.setPage(url);
        return true;
    }

    final JEditorPane getPage() {
        return page;
    }

    static String getCurrentPath(HelpPanel panel) {
        return panel.currentPath;
    }

    static void setCurrentPath(HelpPanel panel, String path) {
        panel.currentPath = path;
    }

    static HelpSession getNavigator(HelpPanel panel) {
        return panel.navigator;
    }
}
