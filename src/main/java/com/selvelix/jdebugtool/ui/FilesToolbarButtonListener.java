package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class FilesToolbarButtonListener implements ActionListener {
    final ToolbarController owner;

    FilesToolbarButtonListener(ToolbarController toolbar) {
        this.owner = toolbar;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            JButton button = (JButton) e.getSource();
            if (button == ToolbarController.getOpenButton(this.owner)) {
                ToolbarController.openSelected(this.owner);
            } else if (button == ToolbarController.getRefreshButton(this.owner)) {
                this.owner.refresh();
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
