/*
 * Forwards each action event to the owning SourcePathPanel's reset, without reading anything from
 * the event.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 点击时调用 SourcePathPanel 的重置操作，异常交由 ErrorReporter 上报。
 */
final class ResetActionListener implements ActionListener {
    ResetActionListener(final SourcePathPanel owner) {
        this.owner = owner;
    }

    //默认忽略具体事件内容
    public void actionPerformed(final ActionEvent evt) {
        // Throwable is caught so that no failure from reset leaves this callback; the error goes
        // to ErrorReporter.report instead.
        try {
            owner.reset();
        } catch (final Throwable ex) {
            ErrorReporter.report(ex);
        }
    }

    private final SourcePathPanel owner;
}
