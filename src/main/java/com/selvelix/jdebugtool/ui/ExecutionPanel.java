package com.selvelix.jdebugtool.ui;

import javax.swing.JButton;
import javax.swing.JPanel;

// An Execute button that runs its action.
final class ExecutionPanel extends JPanel {
    private final Runnable action;

    ExecutionPanel(String text, Runnable action) {
        this.action = action;
        JButton button = new JButton(text);
        button.addActionListener(new ExecuteActionListener(this, null));
        add(button);
    }

    static void execute(ExecutionPanel owner) {
        owner.action.run();
    }
}
