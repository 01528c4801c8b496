package com.selvelix.jdebugtool.ui;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.ValueProvider;

// Sets a watchpoint on a field of the class shown: the target stops where the field is read or written.
final class FieldWatchpointSetter {
    private static final String[] choices = {"Modification", "Access", "Cancel"};
    private JFrame frame;
    private DebugSession session;
    private String className;
    private String name;

    FieldWatchpointSetter(JFrame frame, DebugContext context, DebugSession session, ValueProvider node, String className, String name, String type, Object unused) {
        this.frame = frame;
        this.session = session;
        this.className = className;
        this.name = name;
    }

    final void execute() {
        int choice = JOptionPane.showOptionDialog(frame, "Stop where " + className + "." + name + " is written or read?",
                "Watchpoint", JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null, choices, choices[0]);
        if (choice < 0 || choice > 1) {
            return;
        }
        Object result = session.addWatchpoint(className, name, choice == 0, true, null);
        if (result instanceof String) {
            JOptionPane.showMessageDialog(frame, result, "Watchpoint", JOptionPane.ERROR_MESSAGE);
        }
    }
}
