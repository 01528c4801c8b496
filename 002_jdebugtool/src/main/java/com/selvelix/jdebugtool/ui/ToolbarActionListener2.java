package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * 将工具栏按钮与面板操作绑定的调度器。
 * <p>按被点击的按钮分发到对应操作。事件会在异常时统一上报，避免 UI 崩溃。
 */
final class ToolbarActionListener2 implements ActionListener {
    ToolbarActionListener2(final ColumnSource panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent e) {
        try {
            final JButton button = (JButton) e.getSource();

            if (button == ColumnSource.getAddButton(owner)) {
                owner.execute();
            } else if (button == ColumnSource.getResetButton(owner)) {
                owner.reset();
            } else if (button == ColumnSource.getHelpButton(owner)) {
                ColumnSource.getApplication(owner).getController().execute(text);
            }
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    private final ColumnSource owner;
    private final static String text = "sourcepath".intern();
}
