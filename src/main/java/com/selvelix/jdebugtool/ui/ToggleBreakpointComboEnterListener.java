package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ToggleBreakpointComboEnterListener implements ActionListener {
    private JComboBox combo;
    final ToggleBreakpointDialog owner;

    ToggleBreakpointComboEnterListener(ToggleBreakpointDialog owner, JComboBox combo) {
        this.owner = owner;
        this.combo = combo;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            if (this.combo.isPopupVisible()) {
                this.combo.hidePopup();
            } else {
                owner.openPopup();
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }
}
