package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourcePathAddListener implements ActionListener {

    private SourcePathAddListener(SourcePathPanel panel) {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            owner.execute();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    SourcePathAddListener(SourcePathPanel panel, SourcePathPanelAccess access) {
        this(panel);
    }

    final SourcePathPanel owner;

}
