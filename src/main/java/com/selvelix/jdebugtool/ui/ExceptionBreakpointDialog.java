package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The exception breakpoints dialog: the target stops where an exception of the class typed (or a subclass) is
// thrown, caught or not; Add, Remove, Enable and Disable work on that class, the combo box keeps the classes typed.
final class ExceptionBreakpointDialog extends ModalDialog {
    private DebugContext context;
    private DebugSession session;
    private RecentStringList history;
    private final JComboBox combo = new JComboBox();
    private JButton applyButton;
    private JButton resetButton;
    private JButton enableButton;
    private JButton disableButton;
    private JButton commandButton;

    ExceptionBreakpointDialog(DebugContext context, DebugSession session, RecentStringList history) {
        super(context, "Exception Breakpoints", true);
        this.context = context;
        this.session = session;
        this.history = history;
        combo.getEditor().addActionListener(new ExceptionBreakpointsPopupToggleListener(this, combo));
        JPanel top = comboRow("Exception class:", combo);
        ExceptionBreakpointDialogListener listener = new ExceptionBreakpointDialogListener(this, null);
        JPanel buttons = new JPanel();
        applyButton = addButton(buttons, "Add", listener);
        resetButton = addButton(buttons, "Remove", listener);
        enableButton = addButton(buttons, "Enable", listener);
        disableButton = addButton(buttons, "Disable", listener);
        commandButton = addButton(buttons, "Help", listener);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        pack();
    }

    // the class typed, kept in the history; null (and said) when none is
    private String className() {
        String name = String.valueOf(combo.getEditor().getItem()).trim();
        if (name.length() == 0) {
            JOptionPane.showMessageDialog(this, "Type the class of the exception.", getTitle(), JOptionPane.ERROR_MESSAGE);
            return null;
        }
        history.addEntry(name);
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        return name;
    }

    // Enter in the combo box adds, as the Add button does
    void openPopup() {
        apply();
    }

    void apply() {
        String name = className();
        if (name != null) {
            session.addExceptionBreakpoint(name, DebugSession.EXCEPTION_CAUGHT | DebugSession.EXCEPTION_UNCAUGHT, null, null, true);
            context.getExceptions().addBreakpoint(name);
            closeDialog();
        }
    }

    static void reset(ExceptionBreakpointDialog dialog) {
        String name = dialog.className();
        if (name != null) {
            dialog.session.removeExceptionBreakpoint(name);
            dialog.context.getExceptions().show(name, null);
            dialog.closeDialog();
        }
    }

    static void setEnabledState(ExceptionBreakpointDialog dialog, boolean enabled) {
        String name = dialog.className();
        if (name != null) {
            dialog.session.setExceptionBreakpointEnabled(name, enabled);
            dialog.context.getExceptions().show(name, Boolean.valueOf(enabled));
            dialog.closeDialog();
        }
    }

    static DebugContext getController(ExceptionBreakpointDialog dialog) {
        return dialog.context;
    }

    static JButton getApplyButton(ExceptionBreakpointDialog dialog) {
        return dialog.applyButton;
    }

    static JButton getResetButton(ExceptionBreakpointDialog dialog) {
        return dialog.resetButton;
    }

    static JButton getEnableButton(ExceptionBreakpointDialog dialog) {
        return dialog.enableButton;
    }

    static JButton getDisableButton(ExceptionBreakpointDialog dialog) {
        return dialog.disableButton;
    }

    static JButton getCommandButton(ExceptionBreakpointDialog dialog) {
        return dialog.commandButton;
    }
}
