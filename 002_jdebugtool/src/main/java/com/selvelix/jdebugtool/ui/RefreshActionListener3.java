package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 点击时调用 {@link MainMenu#rebuild()}，异常交由 ErrorReporter 上报。
 */
final class RefreshActionListener3 implements ActionListener {
    RefreshActionListener3(final MainMenu owner) {
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent e) {
        try {
            owner.rebuild();
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    private final MainMenu owner;
}
