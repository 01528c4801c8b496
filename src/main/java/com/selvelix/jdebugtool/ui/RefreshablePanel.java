package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;

// A view with a Refresh button under it, which runs the view's refresh.
final class RefreshablePanel extends JPanel {
    private final Runnable refresher;

    RefreshablePanel(Component view, Runnable refresher) {
        super(new BorderLayout());
        this.refresher = refresher;
        add(view, BorderLayout.CENTER);
        JButton refreshButton = new JButton("Refresh");
        refreshButton.addActionListener(new RefreshablePanelButtonListener(this, null));
        JPanel buttons = new JPanel();
        buttons.add(refreshButton);
        add(buttons, BorderLayout.SOUTH);
    }

    static void refresh(RefreshablePanel panel) {
        panel.refresher.run();
    }
}
