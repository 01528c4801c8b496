package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.io.IOException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

// The help window: the page of a topic, read from the help/ folder beside this class.
final class HelpSession extends PersistentFrame {
    private final JEditorPane page = new JEditorPane();
    private String topic;

    HelpSession(DebugContext context) {
        super(context, "JDebugTool Help", "help", 600, 500);
        page.setEditable(false);
        getContentPane().add(new JScrollPane(page), BorderLayout.CENTER);
        JButton reload = new JButton("Reload");
        reload.addActionListener(new ReloadActionListener(this, null));
        getContentPane().add(reload, BorderLayout.NORTH);
    }

    final void show(String topicId) {
        topic = topicId;
        URL url = HelpSession.class.getResource("help/" + topicId + ".html");
        try {
            page.setPage(url);
        } catch (IOException e) {
            ErrorReporter.report(e);
        }
        showWindow();
    }

    // forgets the page shown, so that the next show reads it again
    final void reset() {
        page.getDocument().putProperty("stream", null);
    }

    final void close() {
        hideWindow();
        dispose();
    }

    static void reload(HelpSession session) {
        session.reset();
        session.show(session.topic);
    }
}
