/*
 * Forwards each action event to the owning ActionPanel's handleAction, sending any Throwable to
 * ErrorReporter so it does not escape the listener.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionDispatchListener implements ActionListener {
    final ActionPanel owner;

    private ActionDispatchListener(ActionPanel panel) {
        owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            owner.handleAction();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /**
     * The second argument is unused; construction delegates to the private constructor.
     */
    ActionDispatchListener(ActionPanel panel, ActionAccessMarker placeholder) {
        this(panel);
    }
}
