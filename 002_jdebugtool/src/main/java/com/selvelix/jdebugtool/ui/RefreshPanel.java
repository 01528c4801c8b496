package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

// The source view with a Refresh button and menu item: every open file is read again.
final class RefreshPanel extends JPanel {
    private final ButtonPanel6 target;
    private final JButton refreshButton = new JButton("Refresh");

    RefreshPanel(ButtonPanel6 target) {
        super(new BorderLayout());
        this.target = target;
        add(target, BorderLayout.CENTER);
        refreshButton.setToolTipText("Read the open files again");
        refreshButton.addActionListener(new RefreshPanelButtonListener(this, null));
        JPanel buttons = new JPanel();
        buttons.add(refreshButton);
        add(buttons, BorderLayout.SOUTH);
        JPopupMenu menu = new JPopupMenu();
        JMenuItem refreshItem = new JMenuItem("Refresh");
        refreshItem.addActionListener(new RefreshActionListener4(this, null));
        menu.add(refreshItem);
        buttons.addMouseListener(new PopupMouseListener(menu));
    }

    static void refresh(RefreshPanel panel) throws Exception {
        panel.target.refresh();
    }

    static JButton getActionButton(RefreshPanel panel) {
        return panel.refreshButton;
    }

    static ButtonPanel6 getTarget(RefreshPanel panel) {
        return panel.target;
    }
}
