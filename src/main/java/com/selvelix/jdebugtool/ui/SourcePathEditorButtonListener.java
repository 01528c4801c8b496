package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * 将工具栏按钮与面板操作绑定的调度器。
 * <p>按被点击的按钮分发到对应操作。事件会在异常时统一上报，避免 UI 崩溃。
 */
final class SourcePathEditorButtonListener implements ActionListener {
    SourcePathEditorButtonListener(final SourcePathPanel panel) {
        this.owner = panel;
    }

    public final void actionPerformed(final ActionEvent e) {
        try {
            final JButton button = (JButton) e.getSource();

            if (button == SourcePathPanel.getAddButton(owner)) {
                owner.execute();
            } else if (button == SourcePathPanel.getResetButton(owner)) {
                owner.reset();
            } else if (button == SourcePathPanel.getHelpButton(owner)) {
                SourcePathPanel.getApplication(owner).getController().execute(text);
            }
        } catch (final Throwable t) {
            ErrorReporter.report(t);
        }
    }

    private final SourcePathPanel owner;
    private final static String text = "sourcepath".intern();
}
