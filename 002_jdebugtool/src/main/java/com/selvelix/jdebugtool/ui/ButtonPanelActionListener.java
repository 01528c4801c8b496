package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonPanelActionListener implements ActionListener {
    final ButtonPanel owner;

    private ButtonPanelActionListener(ButtonPanel panel) {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JButton button = (JButton) event.getSource();
            if (button == owner.getFirstButton()) {
                owner.onFirstAction();
            } else if (button == owner.getSecondButton()) {
                owner.onSecondAction();
            } else if (button == owner.getThirdButton()) {
                owner.onThirdAction();
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ButtonPanelActionListener(ButtonPanel panel, Marker marker) {
        this(panel);
    }
}
