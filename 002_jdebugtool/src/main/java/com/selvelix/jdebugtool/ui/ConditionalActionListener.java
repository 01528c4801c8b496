package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConditionalActionListener implements ActionListener {
    final DebugTable owner;


    private ConditionalActionListener(DebugTable owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            if (DebugTable.getInspectButton(this.owner).isEnabled()) {
                DebugTable.performAction(this.owner);
            }
        }
        catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /* synthetic */ ConditionalActionListener(DebugTable debugTable, EmptyMarker2 emptyMarker2) {
        this(debugTable);
    }
}
