package com.selvelix.jdebugtool.ui;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

// The main window.
public final class DebugContext extends PersistentFrame {

    public DebugContext(String path, boolean debug, boolean trace, boolean info, boolean warn) {
        super(null, "JDebugTool", "main", 1000, 700);
        SwingUtilities.invokeLater(new BackgroundTask(this, path, debug, trace, info, warn));
    }

    // The start on the Swing thread: the trial check, then the window. The path names the settings file.
    static void execute(DebugContext context, String path, boolean debug, boolean trace, boolean info, boolean warn) {
        ErrorReporter.init(context, new AppState());
        long now = System.currentTimeMillis();
        if (now > new PreferenceTimeStore().syncTime(now)[0]) {
            context.dispose();
            JOptionPane.showMessageDialog(null, "The 31-day trial of JDebugTool is over.", "JDebugTool",
                    JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (path != null) {
            LayoutMetrics.setFile(new File(path));
        }
        context.showWindow();
    }

    // Closing the main window saves its bounds and ends the program.
    void hideWindow() {
        super.hideWindow();
        dispose();
    }
}
