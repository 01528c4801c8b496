package com.selvelix.jdebugtool.ui;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

// Puts the tab that "close others" kept back into the emptied tab pane.
final class ReattachTabTask implements Runnable {
    private final JTabbedPane tabPane;
    private final String title;
    private final String tooltip;
    private final Component component;

    ReattachTabTask(JTabbedPane tabPane, String title, String tooltip, Component component) {
        this.tabPane = tabPane;
        this.title = title;
        this.tooltip = tooltip;
        this.component = component;
    }

    public final void run() {
        try {
            tabPane.addTab(title, (Icon) null, component, tooltip);
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
