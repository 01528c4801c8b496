package com.selvelix.jdebugtool.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

// The main window's Threads menu: the threads window and its help.
final class ViewMenu extends JMenu {
    private final DebugContext context;
    private final ColumnSettings panel;
    private final JMenuItem showPanelItem;
    private final JMenuItem helpItem;

    ViewMenu(DebugContext context, ColumnSettings panel) {
        super("Threads");
        this.context = context;
        this.panel = panel;
        PopupMenuActionListener listener = new PopupMenuActionListener(this, null);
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
