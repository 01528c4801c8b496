package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// The console with its Clear button.
final class ClearablePanel extends JPanel {
    private final LogPane console;
    private final JButton clearButton = new JButton("Clear");

    ClearablePanel(LogPane console) {
        super(new BorderLayout());
        this.console = console;
        add(new JScrollPane(console), BorderLayout.CENTER);
        clearButton.setToolTipText("Empty the console");
        clearButton.addActionListener(new ClearablePanelButtonListener(this, null));
        JPanel buttons = new JPanel();
        buttons.add(clearButton);
        add(buttons, BorderLayout.SOUTH);
    }

    static JButton getClearButton(ClearablePanel owner) {
        return owner.clearButton;
    }

    static LogPane getContent(ClearablePanel owner) {
        return owner.console;
    }
}
