package com.selvelix.jdebugtool.ui;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * 插入符位置每次变化时都将其设为可见。
 */
final class CaretVisibilityListener implements CaretListener {
    CaretVisibilityListener(final LogPane owner) {
        this.owner = owner;
    }

    public final void caretUpdate(final CaretEvent e) {
        try {
            owner.getCaret().setVisible(true);
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    private final LogPane owner;
}
