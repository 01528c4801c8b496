package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

final class RadioButtonListener implements ActionListener {
    final ComboPanel2 owner;

    RadioButtonListener(ComboPanel2 watchpointDialog) {
        this.owner = watchpointDialog;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            JRadioButton radioButton = (JRadioButton) e.getSource();
            if (radioButton == ComboPanel2.getWrittenRadio(this.owner)) {
                ComboPanel2.setMode(this.owner, false);
            } else if (radioButton == ComboPanel2.getReadRadio(this.owner)) {
                ComboPanel2.setMode(this.owner, true);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
