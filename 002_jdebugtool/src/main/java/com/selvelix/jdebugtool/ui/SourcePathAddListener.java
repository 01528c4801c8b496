package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SourcePathAddListener implements ActionListener {

    private SourcePathAddListener(SourcePathPanel source) {
        columnSource = source;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        try {
            columnSource.execute();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    SourcePathAddListener(SourcePathPanel source, SourcePathPanelAccess access) {
        this(source);
    }

    final SourcePathPanel columnSource;

}
