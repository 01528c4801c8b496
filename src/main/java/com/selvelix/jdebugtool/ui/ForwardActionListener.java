/*
 * Forwards every action event to TablePanel.performAction for its panel, reporting any failure
 * through ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener implements ActionListener {

    private ForwardActionListener(TablePanel panel) {
        owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            TablePanel.performAction(owner);
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }

    /**
     * marker is unused; this constructor only delegates to the private one.
     */
    ForwardActionListener(TablePanel panel, BreakpointListTableAccess marker) {
        this(panel);
    }
    
    final TablePanel owner; 
    
}
