package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ToolbarActionListener4 implements ActionListener {
    final ToolbarPanel2 owner;

    ToolbarActionListener4(ToolbarPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        try {
            JButton button = (JButton) event.getSource();
            if (button == ToolbarPanel2.getRefreshButton(owner)) {
                owner.refresh();
            } else if (button == ToolbarPanel2.getClearButton(owner)) {
                ToolbarPanel2.clearEntries(owner);
            } else if (button == ToolbarPanel2.getSaveButton(owner)) {
                ToolbarPanel2.saveLog(owner);
            } else if (button == ToolbarPanel2.getExportButton(owner)) {
                ToolbarPanel2.exportLog(owner);
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
