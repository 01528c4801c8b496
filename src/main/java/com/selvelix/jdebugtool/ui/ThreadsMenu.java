package com.selvelix.jdebugtool.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

// The main window's Threads menu: the threads window and its help.
final class ThreadsMenu extends JMenu {
    private final DebugContext context;
    private final ThreadsWindow panel;
    private final JMenuItem showPanelItem;
    private final JMenuItem helpItem;

    ThreadsMenu(DebugContext context, ThreadsWindow panel) {
        super("Threads");
        this.context = context;
        this.panel = panel;
        ThreadsMenuListener listener = new ThreadsMenuListener(this, null);
        showPanelItem = Util.addItem(this, "Show Threads Window", listener);
        helpItem = Util.addItem(this, "Help on Threads", listener);
    }

    final void setPanelVisible(boolean visible) {
        if (visible) {
            panel.showWindow();
        }
    }

    final HelpKeyBinding getController() {
        return context.getController();
    }

    final JMenuItem getShowPanelItem() {
        return showPanelItem;
    }

    final JMenuItem getHelpItem() {
        return helpItem;
    }
}
