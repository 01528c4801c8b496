/*
 * Runs the owning execution panel's execute step whenever an action fires, without reading the
 * event, and sends any thrown error to the error reporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExecuteActionListener implements ActionListener {
    final ExecutionPanel owner;


    private ExecuteActionListener(ExecutionPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            ExecutionPanel.execute(this.owner);
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ ExecuteActionListener(ExecutionPanel owner, ExecutionPanelAccess access) {
        this(owner);
    }
}
