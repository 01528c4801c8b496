package com.selvelix.jdebugtool.ui;

import javax.swing.JFileChooser;

// The file chooser of the event log's Save and Export: it offers the log files.
final class FileChooserPanel extends JFileChooser {

    FileChooserPanel() {
        setFileFilter(new LogFileFilter(this, null));
    }
}
