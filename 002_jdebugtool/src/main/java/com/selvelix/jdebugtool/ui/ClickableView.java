package com.selvelix.jdebugtool.ui;

import javax.swing.JLabel;

// A label that runs its action when clicked.
final class ClickableView extends JLabel {
    private final Runnable action;

    ClickableView(String text, Runnable action) {
        super(text);
        this.action = action;
        addMouseListener(new ClickListener2(this));
    }

    static void handleClick(ClickableView owner) {
        owner.action.run();
    }
}
