package com.selvelix.jdebugtool.ui;

import javax.swing.JButton;
import javax.swing.JPanel;

// The Close, Apply and OK buttons of the evaluate window.
final class EvaluateButtonPanel extends JPanel {
    private final EvaluateDialog owner;
    private final JButton closeButton = new JButton("Close");
    private final JButton applyButton = new JButton("Evaluate");
    private final JButton okButton = new JButton("OK");

    EvaluateButtonPanel(EvaluateDialog owner) {
        this.owner = owner;
        EvaluateButtonListener listener = new EvaluateButtonListener(this, null);
        JButton[] buttons = {applyButton, okButton, closeButton};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(listener);
            add(buttons[i]);
        }
    }

    // OK evaluates what is typed, then both close the window
    static void finish(EvaluateButtonPanel panel, boolean ok) {
        if (ok) {
            panel.owner.apply();
        }
        panel.owner.close();
    }

    static EvaluateDialog getOwner(EvaluateButtonPanel panel) {
        return panel.owner;
    }

    static JButton getCloseButton(EvaluateButtonPanel panel) {
        return panel.closeButton;
    }

    static JButton getEvaluateButton(EvaluateButtonPanel panel) {
        return panel.applyButton;
    }

    static JButton getOkButton(EvaluateButtonPanel panel) {
        return panel.okButton;
    }
}
