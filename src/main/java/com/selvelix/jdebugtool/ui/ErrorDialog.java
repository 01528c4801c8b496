package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

// The error dialog: the stack trace of an unexpected error.
final class ErrorDialog extends ModalDialog {
    private final JTextArea text = new JTextArea(15, 60);
    private JButton closeButton;
    private JButton dontShowButton;
    private Throwable error;

    ErrorDialog(DebugContext ctx, AppState appState) {
        super(ctx, "Error", true);
        text.setEditable(false);
        getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
        ErrorDialogButtonListener listener = new ErrorDialogButtonListener(this, null);
        JPanel buttons = new JPanel();
        closeButton = new JButton("Close");
        closeButton.addActionListener(listener);
        buttons.add(closeButton);
        dontShowButton = new JButton("Don't show again");
        dontShowButton.setToolTipText("Hide this error for the rest of the session");
        dontShowButton.addActionListener(listener);
        buttons.add(dontShowButton);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(closeButton);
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

    void onCloseButton() {
        closeDialog();
    }

    static void onDontShowButton(ErrorDialog owner) {
        ErrorReporter.record(owner.error);
        owner.closeDialog();
    }

    static JButton getCloseButton(ErrorDialog owner) {
        return owner.closeButton;
    }

    static JButton getDontShowButton(ErrorDialog owner) {
        return owner.dontShowButton;
    }
}
