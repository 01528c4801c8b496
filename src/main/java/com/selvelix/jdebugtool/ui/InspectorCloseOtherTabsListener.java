package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 点击时调用 {@link TabbedWindow#closeOthers()}，异常交由 ErrorReporter 上报。
 */
final class InspectorCloseOtherTabsListener implements ActionListener {
    InspectorCloseOtherTabsListener(final TabbedWindow owner) {
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent e) {
        try {
            owner.closeOthers();
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    private final TabbedWindow owner;
}
