package com.selvelix.jdebugtool.ui;

import javax.swing.JButton;
import javax.swing.JPanel;

// The Close, Apply and OK buttons of the evaluate window.
final class ChoicePanel extends JPanel {
    private final DialogController owner;
    private final JButton closeButton = new JButton("Close");
    private final JButton applyButton = new JButton("Evaluate");
    private final JButton okButton = new JButton("OK");

    ChoicePanel(DialogController owner) {
        this.owner = owner;
        ChoicePanelButtonListener listener = new ChoicePanelButtonListener(this, null);
        JButton[] buttons = {applyButton, okButton, closeButton};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(listener);
            add(buttons[i]);
        }
    }

    // OK evaluates what is typed, then both close the window
    static void finish(ChoicePanel panel, boolean ok) {
        if (ok) {
            panel.owner.apply();
        }
        panel.owner.close();
    }

    static DialogController getOwner(ChoicePanel panel) {
        return panel.owner;
    }

    static JButton getCloseButton(ChoicePanel panel) {
        return panel.closeButton;
    }

    static JButton getEvaluateButton(ChoicePanel panel) {
        return panel.applyButton;
    }

    static JButton getOkButton(ChoicePanel panel) {
        return panel.okButton;
    }
}
