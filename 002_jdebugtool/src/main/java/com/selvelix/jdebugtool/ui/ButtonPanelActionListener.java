package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonPanelActionListener implements ActionListener {
    final ComboHost owner;

    private ButtonPanelActionListener(ComboHost panel) {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JButton button = (JButton) event.getSource();
            if (button == ComboHost.getPrevButton(owner)) {
                ComboHost.goPrevious(owner);
            } else if (button == ComboHost.getNextButton(owner)) {
                ComboHost.goNext(owner);
            } else if (button == ComboHost.getResetButton(owner)) {
                ComboHost.reset(owner);
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    ButtonPanelActionListener(ComboHost panel, Marker marker) {
        this(panel);
    }
}
