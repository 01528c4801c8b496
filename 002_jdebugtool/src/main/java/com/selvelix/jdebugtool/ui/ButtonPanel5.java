package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

// The error dialog: the stack trace of an unexpected error.
final class ButtonPanel5 extends ModalDialog {
    private final JTextArea text = new JTextArea(15, 60);
    private JButton primaryButton;
    private JButton secondaryButton;
    private Throwable error;

    ButtonPanel5(DebugContext ctx, AppState appState) {
        super(ctx, "Error", true);
        text.setEditable(false);
        getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
        ButtonActionListener10 listener = new ButtonActionListener10(this, null);
        JPanel buttons = new JPanel();
        primaryButton = new JButton("Close");
        primaryButton.addActionListener(listener);
        buttons.add(primaryButton);
        secondaryButton = new JButton("Don't show again");
        secondaryButton.setToolTipText("Hide this error for the rest of the session");
        secondaryButton.addActionListener(listener);
        buttons.add(secondaryButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(primaryButton);
        pack();
    }

    void setError(Throwable t) {
        error = t;
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        text.setText(trace.toString());
        text.setCaretPosition(0);
    }

    void showDialog() {
        showCentered();
    }

    void firePrimary() {
        closeDialog();
    }

    static void fireSecondary(ButtonPanel5 owner) {
        ErrorReporter.record(owner.error);
        owner.closeDialog();
    }

    static JButton getPrimaryButton(ButtonPanel5 owner) {
        return owner.primaryButton;
    }

    static JButton getSecondaryButton(ButtonPanel5 owner) {
        return owner.secondaryButton;
    }
}
