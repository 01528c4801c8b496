package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 点击时调用 {@link ExceptionBreakpointsPanel#process()}，异常交由 ErrorReporter 上报。
 */
final class ExceptionBreakpointToggleListener implements ActionListener {
    ExceptionBreakpointToggleListener(final ExceptionBreakpointsPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent e) {
        try {
            owner.process();
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    private final ExceptionBreakpointsPanel owner;
}
