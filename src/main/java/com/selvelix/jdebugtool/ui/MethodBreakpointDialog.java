package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The method breakpoint dialog: the target stops on entering the method typed as class.method or
// class.method(type, ...); the combo box keeps the methods typed.
final class MethodBreakpointDialog extends ModalDialog {
    private DebugContext context;
    private DebugSession session;
    private RecentStringList history;
    private final JComboBox combo = new JComboBox();
    private JButton applyButton;
    private JButton cancelButton;
    private JButton commandButton;

    MethodBreakpointDialog(DebugContext context, DebugSession session, RecentStringList history) {
        super(context, "Method Breakpoint", true);
        this.context = context;
        this.session = session;
        this.history = history;
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        combo.getEditor().addActionListener(new MethodBreakpointComboEnterListener(this, combo));
        JPanel top = comboRow("Class.method:", combo);
        MethodBreakpointDialogButtonListener listener = new MethodBreakpointDialogButtonListener(this);
        JPanel buttons = new JPanel();
        applyButton = addButton(buttons, "OK", listener);
        cancelButton = addButton(buttons, "Cancel", listener);
        commandButton = addButton(buttons, "Help", listener);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // Enter in the combo box does what OK does
    void showPopup() {
        apply();
    }

    // Sets the breakpoint; a method the engine refuses is said, and the dialog stays.
    void apply() {
        String text = String.valueOf(combo.getEditor().getItem()).trim();
        int paren = text.indexOf('(');
        int dot = text.lastIndexOf('.', paren < 0 ? text.length() : paren);
        if (dot <= 0 || dot == text.length() - 1) {
            JOptionPane.showMessageDialog(this, "Type the method as class.method.", getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        Object result = session.addBreakpoint(null, text.substring(0, dot), text.substring(dot + 1), 0, true);
        if (result instanceof String) {
            JOptionPane.showMessageDialog(this, result, getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        history.addEntry(text);
        closeDialog();
    }

    static void onCancel(MethodBreakpointDialog panel) {
        panel.closeDialog();
    }

    static DebugContext getController(MethodBreakpointDialog panel) {
        return panel.context;
    }

    static JButton getApplyButton(MethodBreakpointDialog panel) {
        return panel.applyButton;
    }

    static JButton getCancelButton(MethodBreakpointDialog panel) {
        return panel.cancelButton;
    }

    static JButton getCommandButton(MethodBreakpointDialog panel) {
        return panel.commandButton;
    }
}
