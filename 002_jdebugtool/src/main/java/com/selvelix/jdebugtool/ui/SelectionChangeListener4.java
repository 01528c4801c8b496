package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener4 implements ListSelectionListener {

    private SelectionChangeListener4(ComboHost panel) {
        this.panel = panel;
    }

    public final void valueChanged(ListSelectionEvent listselectionevent) {
        try {
            if (!listselectionevent.getValueIsAdjusting())
                panel.updateSelection();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    SelectionChangeListener4(ComboHost panel, ButtonPanelAccess access) {
        this(panel);
    }

    final ComboHost panel;

}
