package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;

// The help window: the page of a topic, read from the help/ folder beside this class.
final class HelpSession extends PersistentFrame {
    private final HelpPanel panel = new HelpPanel(this);
    private String topic;

    HelpSession(DebugContext context) {
        super(context, "JDebugTool Help", "help", 600, 500);
        getContentPane().add(panel, BorderLayout.CENTER);
        JButton reload = new JButton("Reload");
        reload.addActionListener(new ReloadActionListener(this, null));
        getContentPane().add(reload, BorderLayout.NORTH);
    }

    final void show(String topicId) {
        navigate(topicId);
        showWindow();
    }

    // moves the window to the page of a topic, as a link inside a page does
    final void navigate(String topicId) {
        topic = topicId;
        setTitle("JDebugTool Help - " + topicId);
        try {
            panel.setPage(topicId);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }

    // forgets the page shown, so that the next show reads it again
    final void reset() {
        panel.getPage().getDocument().putProperty("stream", null);
    }

    final void close() {
        hideWindow();
        dispose();
    }

    static void reload(HelpSession session) {
        session.reset();
        session.navigate(session.topic);
    }
}
