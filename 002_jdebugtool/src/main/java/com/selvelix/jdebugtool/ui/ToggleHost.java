package com.selvelix.jdebugtool.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

// The Files menu of the main window: read every source root again, and the help on the Files panel.
final class ToggleHost extends JMenu {
    private final DebugContext context;
    private final PopupMenu files;
    private final JMenuItem refreshItem;
    private final JMenuItem helpItem;

    ToggleHost(DebugContext context, PopupMenu files) {
        super("Files");
        this.context = context;
        this.files = files;
        ToggleMenuListener listener = new ToggleMenuListener(this);
        refreshItem = Util.addItem(this, "Refresh Files", listener);
        helpItem = Util.addItem(this, "Help on Files", listener);
    }

    final void refresh(boolean all) {
        files.refresh(all);
    }

    static DebugContext getContext(ToggleHost host) {
        return host.context;
    }

    static JMenuItem getRefreshItem(ToggleHost host) {
        return host.refreshItem;
    }

    static JMenuItem getHelpItem(ToggleHost host) {
        return host.helpItem;
    }
}
