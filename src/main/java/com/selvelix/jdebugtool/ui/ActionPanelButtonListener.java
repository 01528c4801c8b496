package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ActionPanelButtonListener implements ActionListener {
    final ActionPanel owner;
    private static String command = "http://www.debugtools.com".intern();

    ActionPanelButtonListener(ActionPanel actionPanel) {
        this.owner = actionPanel;
    }

    public final void actionPerformed(ActionEvent e) {
        try {
            JButton button = (JButton) e.getSource();
            if (button == ActionPanel.getFirstButton(this.owner)) {
                ActionPanel.setFlag(this.owner, true);
            } else if (button == ActionPanel.getSecondButton(this.owner)) {
                ActionPanel.setFlag(this.owner, false);
            } else if (button == ActionPanel.getThirdButton(this.owner)) {
                Launcher.launch(command);
            }
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
