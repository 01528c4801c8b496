package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 点击时调用 {@link LogTable#applyFilter()}，异常交由 ErrorReporter 上报。
 */
final class EventLogFilterListener implements ActionListener {
    EventLogFilterListener(final LogTable owner) {
        this.owner = owner;
    }

    //该方法忽略事件参数
    public void actionPerformed(final ActionEvent evt) {
        try {
            owner.applyFilter();
        } catch (final Throwable ex) {
            ErrorReporter.report(ex);
        }
    }

    private final LogTable owner;
}
