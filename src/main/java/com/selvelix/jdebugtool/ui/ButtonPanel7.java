package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

// The trial-over dialog at the start: the 31-day trial has ended; the web site (to buy it) or OK, which ends the start.
final class ButtonPanel7 extends ModalDialog {
    private final JButton mainButton = new JButton("OK");
    private final JButton launchButton = new JButton("www.debugtools.com");
    private final JButton altLaunchButton = new JButton("Buy JDebugTool...");

    ButtonPanel7(DebugContext context) {
        super(context, "JDebugTool", true);
        InfoPanel text = new InfoPanel("The 31-day trial of JDebugTool is over.");
        text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(text, BorderLayout.CENTER);
        ButtonActionListener listener = new ButtonActionListener(this, null);
        JButton[] buttons = {mainButton, launchButton, altLaunchButton};
        JPanel row = new JPanel();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(listener);
            row.add(buttons[i]);
        }
        getContentPane().add(row, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(mainButton);
        pack();
    }

    final void performMainAction() {
        closeDialog();
    }

    static JButton getMainButton(ButtonPanel7 owner) {
        return owner.mainButton;
    }

    static JButton getLaunchButton(ButtonPanel7 owner) {
        return owner.launchButton;
    }

    static JButton getAltLaunchButton(ButtonPanel7 owner) {
        return owner.altLaunchButton;
    }
}
