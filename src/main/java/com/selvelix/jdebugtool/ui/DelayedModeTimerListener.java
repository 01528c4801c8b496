package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelayedModeTimerListener implements ActionListener {
    private int index;
    private int mode;
    final SwingCallbackDispatcher owner;

    private DelayedModeTimerListener(SwingCallbackDispatcher owner, int index, int mode) {
        this.owner = owner;
        this.index = index;
        this.mode = mode;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            // Only act if no newer request has been issued since this one
            if (this.index == SwingCallbackDispatcher.getCounter(this.owner)) {
                SwingCallbackDispatcher.getMainWindow(this.owner).applyMode(this.mode);
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    // Reachable from the owner; the marker argument is unused.
    DelayedModeTimerListener(SwingCallbackDispatcher owner, int index, int mode, CallbackDispatcherAccess marker) {
        this(owner, index, mode);
    }
}
