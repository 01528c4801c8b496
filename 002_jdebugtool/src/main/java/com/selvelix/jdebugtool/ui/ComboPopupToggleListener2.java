package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboPopupToggleListener2 implements ActionListener {
    private JComboBox combo;
    final ComboOwner owner;

    ComboPopupToggleListener2(ComboOwner owner, JComboBox combo) {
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
