package com.selvelix.jdebugtool.ui;

import javax.swing.JLabel;

// A label that runs its action when clicked.
final class ViewPanel extends JLabel {
    private final Runnable action;

    ViewPanel(String text, Runnable action) {
        super(text);
        this.action = action;
        addMouseListener(new MouseClickHandler3(this, null));
    }

    static void handleClick(ViewPanel owner) {
        owner.action.run();
    }
}
