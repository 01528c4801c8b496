package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class IntegerStringCachePopupToggleListener implements ActionListener {
    final IntegerStringCache pool;
    private JComboBox combo;

    IntegerStringCachePopupToggleListener(IntegerStringCache pool, JComboBox combo) {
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
            ErrorReporter.report(throwable);
        }
    }
}
