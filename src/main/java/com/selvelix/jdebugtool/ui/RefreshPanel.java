package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

// The source view with a Refresh button and menu item: every open file is read again.
final class RefreshPanel extends JPanel {
    private final SourceViewPanel target;
    private final JButton refreshButton = new JButton("Refresh");

    RefreshPanel(SourceViewPanel target) {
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
        refreshItem.addActionListener(new SourceViewRefreshMenuListener(this, null));
        menu.add(refreshItem);
        buttons.addMouseListener(new PopupMouseListener(menu));
    }

    static void refresh(RefreshPanel panel) throws Exception {
        panel.target.refresh();
    }

    static JButton getActionButton(RefreshPanel panel) {
        return panel.refreshButton;
    }

    static SourceViewPanel getTarget(RefreshPanel panel) {
        return panel.target;
    }
}
