package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboPopupToggleListener implements ActionListener {
    final StringBuilderPool pool;
    private JComboBox combo;

    ComboPopupToggleListener(StringBuilderPool pool, JComboBox combo) {
        this.pool = pool;
        this.combo = combo;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            if (this.combo.isPopupVisible()) {
                this.combo.hidePopup();
            } else {
                pool.reset();
            }
        } catch (Throwable throwable) {
            ErrorLog.log(throwable);
        }
    }
}
