package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardActionListener implements ActionListener {

    private ForwardActionListener(CellStyleSource source) {
        owner = source;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            CellStyleSource.performAction(owner);
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }

    ForwardActionListener(CellStyleSource source, PlaceholderOne marker) {
        this(source);
    }
    
    final CellStyleSource owner; 
    
}
