package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;

import javax.swing.JButton;
import javax.swing.JPanel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The run control window: run, pause, stop or detach the target; copy the VM option that lets a target be attached to.
final class RunControlDialog extends ModalDialog {
    private final DebugSession session;
    private final JButton runButton = new JButton("Run");
    private final JButton pauseButton = new JButton("Pause");
    private final JButton stopButton = new JButton("Stop");
    private final JButton detachButton = new JButton("Detach");
    private final JButton copyOptionButton = new JButton("Copy Attach Option");
    private final JButton closeButton = new JButton("Close");

    RunControlDialog(DebugContext context, DebugSession session) {
        super(context, "Run Control", false);
        this.session = session;
        RunControlButtonListener listener = new RunControlButtonListener(this, null);
        JButton[] buttons = {runButton, pauseButton, stopButton, detachButton, copyOptionButton, closeButton};
        JPanel row = new JPanel();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(listener);
            row.add(buttons[i]);
        }
        copyOptionButton.setToolTipText("Start the target with this VM option, then attach to localhost:8000");
        getContentPane().add(row, BorderLayout.CENTER);
        pack();
    }

    final void run() {
        session.resume();
    }

    static void pause(RunControlDialog owner) {
        owner.session.suspend();
    }

    static void stop(RunControlDialog owner) {
        owner.session.kill();
    }

    static void reset(RunControlDialog owner) {
        owner.session.detach();
    }

    static void copy(String text) {
        StringSelection selection = new StringSelection(text);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, selection);
    }

    static void close(RunControlDialog owner) {
        owner.closeDialog();
    }

    static JButton getRunButton(RunControlDialog owner) {
        return owner.runButton;
    }

    static JButton getPauseButton(RunControlDialog owner) {
        return owner.pauseButton;
    }

    static JButton getStopButton(RunControlDialog owner) {
        return owner.stopButton;
    }

    static JButton getResetButton(RunControlDialog owner) {
        return owner.detachButton;
    }

    static JButton getEditorButton(RunControlDialog owner) {
        return owner.copyOptionButton;
    }

    static JButton getCloseButton(RunControlDialog owner) {
        return owner.closeButton;
    }
}
