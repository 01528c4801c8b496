/*
 * Action listener that toggles a combo box's popup. A visible popup is hidden directly on the
 * combo box, while a hidden one is opened through the owning WatchpointDialog's showPopup rather
 * than the combo box.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class PopupToggleListener implements ActionListener {
    final WatchpointDialog owner;
    private JComboBox comboBox;

    PopupToggleListener(WatchpointDialog owner, JComboBox comboBox) {
        this.owner = owner;
        this.comboBox = comboBox;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            if (comboBox.isPopupVisible()) {
                comboBox.hidePopup();
            } else {
                owner.showPopup();
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
