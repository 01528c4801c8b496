package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StepActionListener implements ActionListener {


    private StepActionListener(final DialogController ctrl) {
        this.owner = ctrl;
    }

    public final void actionPerformed(ActionEvent ev) {
        try {
        	this.owner.step();
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    
    final DialogController owner;
    

    StepActionListener(final DialogController ctrl, final PlaceholderFour marker) {
        this(ctrl);
    }
    
}
