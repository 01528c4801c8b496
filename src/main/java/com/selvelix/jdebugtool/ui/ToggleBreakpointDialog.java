package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The toggle breakpoint dialog: at the line typed as class:line, Toggle adds a breakpoint or removes the one there,
// Enable/Disable switches it, Remove only removes; the combo box keeps the lines typed, Clear forgets them.
final class ToggleBreakpointDialog extends ModalDialog {
    private DebugContext context;
    private DebugSession session;
    private RecentStringList history;
    private final JComboBox combo = new JComboBox();
    private JButton toggleButton;
    private JButton enableButton;
    private JButton removeButton;
    private JButton helpButton;

    ToggleBreakpointDialog(DebugContext context, DebugSession session, RecentStringList history) {
        super(context, "Toggle Breakpoint", true);
        this.context = context;
        this.session = session;
        this.history = history;
        combo.setModel(new DefaultComboBoxModel(history.toArray()));
        combo.getEditor().addActionListener(new ToggleBreakpointComboEnterListener(this, combo));
        JPanel top = comboRow("Class:line:", combo);
        ToggleBreakpointDialogListener listener = new ToggleBreakpointDialogListener(this, null);
        JPanel buttons = new JPanel();
        toggleButton = addButton(buttons, "Toggle", listener);
        enableButton = addButton(buttons, "Enable/Disable", listener);
        removeButton = addButton(buttons, "Remove", listener);
        JButton clear = new JButton("Clear");
        clear.addActionListener(new ToggleBreakpointClearListener(this, null));
        buttons.add(clear);
        JButton close = new JButton("Close");
        close.addActionListener(new ToggleBreakpointCloseListener(this, null));
        buttons.add(close);
        helpButton = addButton(buttons, "Help", listener);
        getContentPane().add(top, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
    }

    // the class and line typed, the text kept in the history; null (and said) when it is not class:line
    private Object[] line() {
        String text = String.valueOf(combo.getEditor().getItem()).trim();
        Object[] at = classAndLine(this, text);
        if (at != null) {
            history.addEntry(text);
            combo.setModel(new DefaultComboBoxModel(history.toArray()));
            combo.getEditor().setItem(text);
        }
        return at;
    }

    // the class and the line (Integer) of a text typed as class:line; null, said in the dialog, when it is not
    static Object[] classAndLine(ModalDialog dialog, String text) {
        int colon = text.lastIndexOf(':');
        int line;
        try {
            line = Integer.parseInt(text.substring(colon + 1).trim());
        } catch (NumberFormatException e) {
            line = -1;
        }
        if (colon <= 0 || line <= 0) {
            JOptionPane.showMessageDialog(dialog, "Type the line as class:line.", dialog.getTitle(), JOptionPane.ERROR_MESSAGE);
            return null;
        }
        return new Object[] {text.substring(0, colon).trim(), new Integer(line)};
    }

    // the engine's answer, when it refuses
    private void report(StringBuffer error) {
        if (error.length() > 0) {
            JOptionPane.showMessageDialog(this, error.toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
        }
    }

    // Enter in the combo box toggles, as Toggle does
    void openPopup() {
        choose(this, false);
    }

    // adds or removes the breakpoint at the line; removeOnly: never adds
    static void choose(ToggleBreakpointDialog dialog, boolean removeOnly) {
        Object[] at = dialog.line();
        if (at != null) {
            StringBuffer error = new StringBuffer();
            dialog.session.enableOrAdd(error, (String) at[0], ((Integer) at[1]).intValue(), removeOnly);
            dialog.report(error);
        }
    }

    // enables or disables the breakpoint at the line
    void reset() {
        Object[] at = line();
        if (at != null) {
            StringBuffer error = new StringBuffer();
            session.enableAt(error, (String) at[0], ((Integer) at[1]).intValue());
            report(error);
        }
    }

    // forgets the lines kept
    static void reset(ToggleBreakpointDialog dialog, boolean clear) {
        if (clear) {
            dialog.history.clear();
            dialog.combo.setModel(new DefaultComboBoxModel());
        }
    }

    void apply() {
        closeDialog();
    }

    static DebugContext getContext(ToggleBreakpointDialog dialog) {
        return dialog.context;
    }

    static JButton getToggleButton(ToggleBreakpointDialog dialog) {
        return dialog.toggleButton;
    }

    static JButton getEnableButton(ToggleBreakpointDialog dialog) {
        return dialog.enableButton;
    }

    static JButton getRemoveButton(ToggleBreakpointDialog dialog) {
        return dialog.removeButton;
    }

    static JButton getHelpButton(ToggleBreakpointDialog dialog) {
        return dialog.helpButton;
    }
}
