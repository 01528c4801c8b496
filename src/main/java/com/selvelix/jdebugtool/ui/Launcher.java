package com.selvelix.jdebugtool.ui;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JOptionPane;

// Opens a web address in the user's browser, and says so when there is none at hand.
final class Launcher {
    private Launcher() {
    }

    static boolean isBrowserAvailable() {
        boolean available = Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE);
        if (!available) {
            JOptionPane.showMessageDialog(null, "No web browser is at hand to open the link.", "JDebugTool",
                    JOptionPane.INFORMATION_MESSAGE);
        }
        return available;
    }

    static void openUrl(String url) throws Exception {
        Desktop.getDesktop().browse(new URI(url));
    }

    // opens the address if a browser is at hand
    static void open(String url) throws Exception {
        if (isBrowserAvailable()) {
            openUrl(url);
        }
    }

    static void launch(String url) throws Exception {
        open(url);
    }
}
