package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class FindDialogListSelectionListener implements ListSelectionListener {

    private FindDialogListSelectionListener(FindDialog panel) {
        this.panel = panel;
    }

    public final void valueChanged(ListSelectionEvent event) {
        try {
            if (!event.getValueIsAdjusting())
                panel.updateSelection();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    FindDialogListSelectionListener(FindDialog panel, ButtonPanelAccess access) {
        this(panel);
    }

    final FindDialog panel;

}
