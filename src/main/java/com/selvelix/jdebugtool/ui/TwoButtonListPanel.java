package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// A list with two buttons under it; the first button and a double click run the action on the selected entry.
final class TwoButtonListPanel extends JPanel {
    private final JList list;
    private final JButton primaryButton;
    private final JButton secondaryButton;
    private final Runnable open;
    private final Runnable secondary;

    TwoButtonListPanel(JList list, String primaryText, Runnable open, String secondaryText, Runnable secondary) {
        super(new BorderLayout());
        this.list = list;
        this.open = open;
        this.secondary = secondary;
        list.addMouseListener(new DoubleClickAdapter(this, null));
        add(new JScrollPane(list), BorderLayout.CENTER);
        TwoButtonListPanelListener listener = new TwoButtonListPanelListener(this);
        primaryButton = new JButton(primaryText);
        primaryButton.addActionListener(listener);
        secondaryButton = new JButton(secondaryText);
        secondaryButton.addActionListener(listener);
        JPanel buttons = new JPanel();
        buttons.add(primaryButton);
        buttons.add(secondaryButton);
        add(buttons, BorderLayout.SOUTH);
    }

    final void handleSecondaryButton() {
        secondary.run();
    }

    static void openSelection(TwoButtonListPanel panel) {
        if (panel.list.getSelectedIndex() >= 0) {
            panel.open.run();
        }
    }

    static void handlePrimaryButton(TwoButtonListPanel panel) {
        openSelection(panel);
    }

    static JButton getPrimaryButton(TwoButtonListPanel panel) {
        return panel.primaryButton;
    }

    static JButton getSecondaryButton(TwoButtonListPanel panel) {
        return panel.secondaryButton;
    }
}
