package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// The method trace: each method that a traced thread entered or left.
final class MethodTracePanel extends JPanel {
    private final DefaultListModel model = new DefaultListModel();
    private final JButton clearButton = new JButton("Clear");
    private final JButton copyButton = new JButton("Copy");

    MethodTracePanel() {
        super(new BorderLayout());
        add(new JScrollPane(new JList(model)), BorderLayout.CENTER);
        MethodTraceButtonListener listener = new MethodTraceButtonListener(this, null);
        JPanel buttons = new JPanel();
        clearButton.setToolTipText("Empty the trace");
        clearButton.addActionListener(listener);
        buttons.add(clearButton);
        copyButton.setToolTipText("Copy the trace to the clipboard");
        copyButton.addActionListener(listener);
        buttons.add(copyButton);
        add(buttons, BorderLayout.SOUTH);
    }

    final void add(String className, String method, long threadId, boolean entered) {
        model.addElement((entered ? "> " : "< ") + className + "." + method + " [" + threadId + "]");
    }

    // copies the trace, a line an entry
    final void copyTrace() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < model.size(); i++) {
            text.append(model.get(i)).append(System.getProperty("line.separator"));
        }
        StringSelection selection = new StringSelection(text.toString());
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    static void clearTrace(MethodTracePanel panel) {
        panel.model.clear();
    }

    static JButton getClearButton(MethodTracePanel panel) {
        return panel.clearButton;
    }

    static JButton getCopyButton(MethodTracePanel panel) {
        return panel.copyButton;
    }
}
