/*
 * Routes clicks from the previous, next and reset buttons to the matching static FindDialog
 * operation, matching the event source against each button by reference; other sources do nothing,
 * and any Throwable goes to ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonPanelActionListener implements ActionListener {
    final FindDialog owner;

    private ButtonPanelActionListener(FindDialog panel) {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            // A source that is not a JButton throws ClassCastException here, which the catch below
            // reports.
            JButton button = (JButton) event.getSource();
            if (button == FindDialog.getPrevButton(owner)) {
                FindDialog.goPrevious(owner);
            } else if (button == FindDialog.getNextButton(owner)) {
                FindDialog.goNext(owner);
            } else if (button == FindDialog.getResetButton(owner)) {
                FindDialog.reset(owner);
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ButtonPanelActionListener(FindDialog panel, Marker marker) {
        this(panel);
    }
}
