package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 点击时调用 {@link LocalsPanel#reload()}，异常交由 ErrorReporter 上报。
 */
final class LocalsOriginalOrderListener implements ActionListener {
    LocalsOriginalOrderListener(final LocalsPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent e) {
        try {
            owner.reload();
        } catch (final Throwable ex) {
            ErrorReporter.report(ex);
        }
    }

    private final LocalsPanel owner;
}
