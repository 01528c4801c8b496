package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

// The tab popup of the inspector window: close, close all but this, close all, help.
final class TabMenuListener implements ActionListener {
    final TabbedWindow owner;

    TabMenuListener(TabbedWindow owner) {
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JMenuItem item = (JMenuItem) event.getSource();
            if (item == TabbedWindow.getOpenItem(owner)) {
                owner.closeCurrentTab();
            } else if (item == TabbedWindow.getCloseAllItem(owner)) {
                owner.closeOthers();
            } else if (item == TabbedWindow.getCloseItem(owner)) {
                owner.closeAllTabs();
            } else if (item == TabbedWindow.getHelpItem(owner)) {
                TabbedWindow.getOwner(owner).getController().execute("inspector");
            }
        } catch (Throwable t) {
            ErrorReporter.report(t);
        }
    }
}
