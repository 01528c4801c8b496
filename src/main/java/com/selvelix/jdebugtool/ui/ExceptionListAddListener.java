package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExceptionListAddListener implements ActionListener {
    final ExceptionBreakpointsPanel owner;

    private ExceptionListAddListener(ExceptionBreakpointsPanel owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            this.owner.execute();
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }

    }

    // Reachable from the owner; the marker argument is unused.
    ExceptionListAddListener(ExceptionBreakpointsPanel owner, ExceptionBreakpointListAccess marker) {
        this(owner);
    }
}
