package com.selvelix.jdebugtool.ui;

import javax.swing.JLabel;

// A label that runs its action when clicked.
final class ClickTarget extends JLabel {
    private final Runnable action;

    ClickTarget(String text, Runnable action) {
        super(text);
        this.action = action;
        addMouseListener(new ClickTargetMouseListener(this, null));
    }

    static void handleClick(ClickTarget owner) {
        owner.action.run();
    }
}
