package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class OutlineHelpMenuListener implements ActionListener {
    final TreePanel owner;
    private static String command = "outline".intern();

    private OutlineHelpMenuListener(TreePanel treePanel) {
        this.owner = treePanel;
    }

    OutlineHelpMenuListener(TreePanel treePanel, TreePanelAccess tag) {
        this(treePanel);
    }

    public void actionPerformed(ActionEvent e) {
        try {
            JMenuItem menuItem = (JMenuItem) e.getSource();
            if (menuItem == TreePanel.getMenuItem(this.owner)) {
                TreePanel.getFrame(this.owner).getController().execute(command);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
