package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// The method trace: each method that a traced thread entered or left.
final class ToolbarPanel extends JPanel {
    private final DefaultListModel model = new DefaultListModel();

    ToolbarPanel() {
        super(new BorderLayout());
        add(new JScrollPane(new JList(model)), BorderLayout.CENTER);
    }

    final void add(String className, String method, long threadId, boolean entered) {
        model.addElement((entered ? "> " : "< ") + className + "." + method + " [" + threadId + "]");
    }
}
