package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The line breakpoint dialog: the target stops at the line typed as class:line, in a class whose source need not be
// open; the combo box keeps the lines typed.
final class LineBreakpointDialog extends ModalDialog {
    private DebugContext context;
    private DebugSession session;
    private RecentStringList history;
    private final JComboBox combo = new JComboBox();
    private JButton okButton;
    private JButton cancelButton;
    private JButton helpButton;

    LineBreakpointDialog(DebugContext context, DebugSession session, RecentStringList history) {
        super(context, "Line Breakpoint", true);
        this.context = context;
        this.session = session;
        this.history = history;
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        combo.getEditor().addActionListener(new LineBreakpointComboEnterListener(this, combo));
        JPanel top = comboRow("Class:line:", combo);
        LineBreakpointDialogListener listener = new LineBreakpointDialogListener(this, null);
        JPanel buttons = new JPanel();
        okButton = addButton(buttons, "OK", listener);
        cancelButton = addButton(buttons, "Cancel", listener);
        helpButton = addButton(buttons, "Help", listener);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // Enter in the combo box does what OK does
    void openSelection() {
        primaryAction(this);
    }

    // Sets the breakpoint; what is not class:line, or what the engine refuses, is said and the dialog stays.
    static void primaryAction(LineBreakpointDialog dialog) {
        String text = String.valueOf(dialog.combo.getEditor().getItem()).trim();
        Object[] at = ToggleBreakpointDialog.classAndLine(dialog, text);
        if (at == null) {
            return;
        }
        Object result = dialog.session.addBreakpoint(null, (String) at[0], null, ((Integer) at[1]).intValue(), true);
        if (result instanceof String) {
            JOptionPane.showMessageDialog(dialog, result, dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
        }
        dialog.history.addEntry(text);
        dialog.closeDialog();
    }

    void close() {
        closeDialog();
    }

    static DebugContext getContext(LineBreakpointDialog dialog) {
        return dialog.context;
    }

    static JButton getOkButton(LineBreakpointDialog dialog) {
        return dialog.okButton;
    }

    static JButton getCancelButton(LineBreakpointDialog dialog) {
        return dialog.cancelButton;
    }

    static JButton getHelpButton(LineBreakpointDialog dialog) {
        return dialog.helpButton;
    }
}
