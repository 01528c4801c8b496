/*
 * Calls step() on its EvaluateDialog for every action event, reporting any failure through
 * ErrorReporter.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StepActionListener implements ActionListener {


    private StepActionListener(final EvaluateDialog dialog) {
        this.owner = dialog;
    }

    public final void actionPerformed(ActionEvent ev) {
        try {
        	this.owner.step();
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    
    final EvaluateDialog owner;
    

    /**
     * marker is unused; this constructor only delegates to the private one.
     */
    StepActionListener(final EvaluateDialog dialog, final EvaluateStepAccess marker) {
        this(dialog);
    }
    
}
