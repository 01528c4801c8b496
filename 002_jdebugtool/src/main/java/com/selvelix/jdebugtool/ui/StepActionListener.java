package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StepActionListener implements ActionListener {


    private StepActionListener(final EvaluateDialog ctrl) {
        this.owner = ctrl;
    }

    public final void actionPerformed(ActionEvent ev) {
        try {
        	this.owner.step();
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    
    final EvaluateDialog owner;
    

    StepActionListener(final EvaluateDialog ctrl, final EvaluateStepAccess marker) {
        this(ctrl);
    }
    
}
