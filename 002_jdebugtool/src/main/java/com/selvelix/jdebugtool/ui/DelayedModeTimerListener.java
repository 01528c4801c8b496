package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelayedModeTimerListener implements ActionListener {
    private int index;
    private int value;
    final SwingCallbackDispatcher owner;

    private DelayedModeTimerListener(SwingCallbackDispatcher owner, int index, int value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            // Only act if no newer request has been issued since this one
            if (this.index == SwingCallbackDispatcher.getCounter(this.owner)) {
                SwingCallbackDispatcher.getMainWindow(this.owner).applyMode(this.value);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    // Reachable from the owner; the marker argument is unused.
    DelayedModeTimerListener(SwingCallbackDispatcher owner, int index, int value, CallbackDispatcherAccess marker) {
        this(owner, index, value);
    }
}
