package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

// The trial dialog (Help > About): the days left of the 31-day trial; Continue, Exit (ends the program) or the web site.
final class ActionPanel extends ModalDialog {
    private final JButton firstButton = new JButton("Continue");
    private final JButton secondButton = new JButton("Exit");
    private final JButton thirdButton = new JButton("www.debugtools.com");
    private boolean flag = true;

    ActionPanel(DebugContext context, long limit) {
        super(context, "About JDebugTool", true);
        long days = (limit - System.currentTimeMillis()) / 86400000L;
        JLabel text = new JLabel("JDebugTool: " + days + " days of the 31-day trial left.");
        text.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        getContentPane().add(text, BorderLayout.CENTER);
        ActionPanelButtonListener listener = new ActionPanelButtonListener(this);
        JButton[] buttons = {firstButton, secondButton, thirdButton};
        JPanel row = new JPanel();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(listener);
            row.add(buttons[i]);
        }
        getContentPane().add(row, BorderLayout.SOUTH);
        getRootPane().registerKeyboardAction(new ActionDispatchListener(this, null),
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        pack();
    }

    // shows the dialog; false when the user chose Exit
    boolean showDialog() {
        showCentered();
        return flag;
    }

    // Enter: Continue
    final void handleAction() {
        setFlag(this, true);
    }

    static void run(ActionPanel owner) {
        owner.handleAction();
    }

    static void setFlag(ActionPanel owner, boolean value) {
        owner.flag = value;
        owner.closeDialog();
    }

    static JButton getButton(ActionPanel owner) {
        return owner.firstButton;
    }

    static JButton getFirstButton(ActionPanel owner) {
        return owner.firstButton;
    }

    static JButton getSecondButton(ActionPanel owner) {
        return owner.secondButton;
    }

    static JButton getThirdButton(ActionPanel owner) {
        return owner.thirdButton;
    }
}
