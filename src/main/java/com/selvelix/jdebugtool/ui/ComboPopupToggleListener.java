/*
 * Toggles the drop-down of a FindDialog combo box on each action: an open popup is hidden,
 * otherwise the dialog's showPopup opens it. Any error is passed to ErrorReporter rather than
 * thrown out of the handler.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboPopupToggleListener implements ActionListener {
    final FindDialog owner;
    private JComboBox comboBox;

    public final void actionPerformed(ActionEvent evt) {
        try {
            if (comboBox.isPopupVisible()) {
                comboBox.hidePopup();
            }
            else {
                owner.showPopup();
            }
        }
        catch (Throwable exc) {
            ErrorReporter.report(exc);
        }
    }

    ComboPopupToggleListener(FindDialog findDialog, JComboBox combo) {
        this.owner = findDialog;
        this.comboBox = combo;
    }
}
