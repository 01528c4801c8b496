/*
 * Switches the watchpoint dialog's mode from its radio buttons: the written radio sets the mode to
 * false and the read radio sets it to true.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JRadioButton;

final class RadioButtonListener implements ActionListener {
    final WatchpointDialog owner;

    RadioButtonListener(WatchpointDialog watchpointDialog) {
        this.owner = watchpointDialog;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            // A source that is not a JRadioButton throws ClassCastException, which is caught and
            // reported.
            JRadioButton radioButton = (JRadioButton) e.getSource();
            // Sources are matched by reference, and any other radio button leaves the mode
            // unchanged.
            if (radioButton == WatchpointDialog.getWrittenRadio(this.owner)) {
                WatchpointDialog.setMode(this.owner, false);
            } else if (radioButton == WatchpointDialog.getReadRadio(this.owner)) {
                WatchpointDialog.setMode(this.owner, true);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
