package com.selvelix.jdebugtool.ui;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

// The Files menu of the main window: read every source root again, and the help on the Files panel.
final class FilesMenu extends JMenu {
    private final DebugContext context;
    private final SourceFilesPanel files;
    private final JMenuItem refreshItem;
    private final JMenuItem helpItem;

    FilesMenu(DebugContext context, SourceFilesPanel files) {
        super("Files");
        this.context = context;
        this.files = files;
        FilesMenuListener listener = new FilesMenuListener(this);
        refreshItem = Util.addItem(this, "Refresh Files", listener);
        helpItem = Util.addItem(this, "Help on Files", listener);
    }

    final void refresh(boolean all) {
        files.refresh(all);
    }

    static DebugContext getContext(FilesMenu host) {
        return host.context;
    }

    static JMenuItem getRefreshItem(FilesMenu host) {
        return host.refreshItem;
    }

    static JMenuItem getHelpItem(FilesMenu host) {
        return host.helpItem;
    }
}
