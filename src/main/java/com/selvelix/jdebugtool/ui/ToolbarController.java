package com.selvelix.jdebugtool.ui;

import javax.swing.JButton;
import javax.swing.JToolBar;

// The Files panel's toolbar: open the selected file, and read the selected directory again.
final class ToolbarController extends JToolBar {
    private final SourceFilesPanel files;
    private final JButton openButton = new JButton("Open");
    private final JButton refreshButton = new JButton("Refresh");

    ToolbarController(SourceFilesPanel files) {
        this.files = files;
        FilesToolbarButtonListener listener = new FilesToolbarButtonListener(this);
        openButton.addActionListener(listener);
        add(openButton);
        refreshButton.addActionListener(listener);
        add(refreshButton);
    }

    final void refresh() {
        files.refresh(false);
    }

    static void openSelected(ToolbarController owner) {
        SourceFilesPanel.runOpen(owner.files);
    }

    static JButton getOpenButton(ToolbarController owner) {
        return owner.openButton;
    }

    static JButton getRefreshButton(ToolbarController owner) {
        return owner.refreshButton;
    }
}
