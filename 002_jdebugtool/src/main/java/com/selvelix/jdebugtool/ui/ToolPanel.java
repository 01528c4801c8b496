package com.selvelix.jdebugtool.ui;

import javax.swing.JLabel;

// A label that runs its action when clicked.
final class ToolPanel extends JLabel {
    private final Runnable action;

    ToolPanel(String text, Runnable action) {
        super(text);
        this.action = action;
        addMouseListener(new MouseClickHandler(this));
    }

    static void onClick(ToolPanel owner) {
        owner.action.run();
    }
}
