package com.selvelix.jdebugtool.ui;

import javax.swing.JFileChooser;

// The chooser of a source directory for the source-path editor.
final class DirectoryChooserPanel extends JFileChooser {

    DirectoryChooserPanel() {
        setDialogTitle("Add Source Directory");
        setFileSelectionMode(DIRECTORIES_ONLY);
        setAcceptAllFileFilterUsed(false);
        setFileFilter(new DirectoryFileFilter(this, null));
    }
}
