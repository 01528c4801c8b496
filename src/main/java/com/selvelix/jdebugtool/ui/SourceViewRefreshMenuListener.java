package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourceViewRefreshMenuListener implements ActionListener {

    private SourceViewRefreshMenuListener(RefreshPanel panel) {
        this.panel = panel;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        try {
            RefreshPanel.refresh(panel);
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    SourceViewRefreshMenuListener(RefreshPanel panel, RefreshPanelAccess access) {
        this(panel);
    }

    final RefreshPanel panel;

}
