/*
 * Forwards window lifecycle events to a PersistentFrame: closing calls hideWindow, activation
 * calls onStart, deactivation calls onStop, and first opening calls onRefresh. Every handler
 * catches Throwable and passes it to ErrorReporter.report, so a failure in the frame does not
 * propagate out of the AWT event callback.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowEventHandler extends WindowAdapter {
    final PersistentFrame owner;

    private WindowEventHandler(PersistentFrame owner) {
        this.owner = owner;
    }

    @Override
    public final void windowClosing(WindowEvent event) {
        // The catch covers errors as well as exceptions, and the event is then considered handled.
        try {
            owner.hideWindow();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    @Override
    public final void windowActivated(WindowEvent event) {
        try {
            owner.onStart();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    @Override
    public final void windowDeactivated(WindowEvent event) {
        try {
            owner.onStop();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    @Override
    public final void windowOpened(WindowEvent event) {
        try {
            owner.onRefresh();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    /**
     * Delegates to the private constructor; the PersistentFrameAccess argument only selects this
     * package-visible overload.
     */
    WindowEventHandler(PersistentFrame owner, PersistentFrameAccess marker) {
        this(owner);
    }
}
